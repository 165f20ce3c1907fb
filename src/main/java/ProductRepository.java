/*
 * Keeps the products in memory, in the order they were added, for the program's run.
 */
import java.util.ArrayList;
import java.util.List;

public class ProductRepository {

    private List<Product> products = new ArrayList<>();

    public void add(Product product) {
        products.add(product);
    }

    public List<Product> list() {
        return products;
    }
}
