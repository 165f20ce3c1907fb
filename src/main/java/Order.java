/*
 * Holds one placed order. The constructor sets every field once and only getters follow, so a
 * stored order never changes. The coffee choice is kept as a plain int id, unchecked against any
 * product, alongside the size, note and date supplied by the caller.
 */
import java.time.LocalDate;

public class Order {

    private int orderId;
    private String customerName;
    private CoffeSize size;
    private int coffeType;
    private String note;
    private LocalDate orderDate;

    public Order(int orderId, String customerName, CoffeSize size, int coffeType, String note, LocalDate orderDate) {
        this.orderId = orderId;
        this.customerName = customerName;
        this.size = size;
        this.coffeType = coffeType;
        this.note = note;
        this.orderDate = orderDate;
    }

    public int getOrderId() {
        return orderId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getNote() {
        return note;
    }

    public LocalDate getOrderDate() {
        return orderDate;
    }

    public int getCoffeType() {
        return coffeType;
    }

    public CoffeSize getSize() {
        return size;
    }
}
