/*
 * Keeps the placed orders in memory, in the order they were added, for the program's run.
 */
import java.util.ArrayList;
import java.util.List;

public class OrderRepository {

    private List<Order> orders = new ArrayList<>();

    public void add(Order order) {
        orders.add(order);
    }

    public List<Order> list() {
        return orders;
    }
}
