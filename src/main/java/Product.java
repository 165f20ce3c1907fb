/*
 * One coffee on sale: id, name, description, price and the stock left. Only the stock changes,
 * dropping by one for each order that takes it.
 */
public class Product {

    private int productId;
    private String productName;
    private String description;
    private int price;
    private int stock;

    public Product(int productId, String productName, String description, int price, int stock) {
        this.productId = productId;
        this.productName = productName;
        this.description = description;
        this.price = price;
        this.stock = stock;
    }

    public int getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getDescription() {
        return description;
    }

    public int getPrice() {
        return price;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }
}
