/*
 * Runs a console ordering loop for a coffee shop that seeds the product repository and then reads
 * menu choices from standard input forever. Placing an order stores it in the order repository. If
 * the chosen product still has stock, it takes one unit and adds the price to the running total.
 * It then blocks while a helper thread prints the product's preparation countdown. Listing prints
 * every stored order and the total. All state lives in static fields shared across passes of the
 * loop.
 */
import java.time.LocalDate;
import java.util.Formatter;
import java.util.Scanner;
import java.util.concurrent.CountDownLatch;

public class Main {
    /**
     * One scanner serves every prompt, and because token reads are mixed with nextLine, the order
     * flow discards a line before each free-text read.
     */
    public static Scanner sc = new Scanner(System.in);
    /**
     * Incremented before each order is built, so ids start at 1 and the confirmation message
     * reuses the same number.
     */
    public static int orderCount;
    /**
     * Running revenue as the sum of prices of orders that actually took stock; orders for an
     * unknown or sold-out product add nothing.
     */
    public static int totalCash;
    public static OrderRepository orderRepository = new OrderRepository();
    public static ProductRepository productRepository = new ProductRepository();
    /**
     * Evaluated once when the class loads, so every order carries the program's start date rather
     * than the day it was placed.
     */
    public static LocalDate date = LocalDate.now();
    public static Formatter formatter = new Formatter();



    public static void main(String[] args) {

        productRepository.add(new Product(1,"Guatemala","Amazondan taze toplanmış",30,10));
        productRepository.add(new Product(2,"Filtre","Hayatı sevmeyenlere özel",25,5));

        while (true){
            System.out.println("StarSucks arayüzüne Hoş Geldiniz!");
            System.out.println("Yapacağınız işlemi seçiniz: \n1-Sipariş Ver\n2-Kahveleri Görüntüle");
            // Only the first character of the token counts, so an input such as 12 selects option
            // 1.
            char process = sc.next().charAt(0);

            switch (process){
                case '1':
                    boolean backToMainMenu = false;
                    while (!backToMainMenu) {
                        System.out.println("--Sipariş Yönetim Ekranı--\n1-Spariş Ekleme\n2-Sipariş Listeleme\n3-Önceki menü");
                        char screen = sc.next().charAt(0);

                        switch (screen) {
                            case '1':
                                //Sipariş ekle
                                orderCount++;

                                System.out.print("--Sipariş Ekleme Ekranı--\nMüşteri Adı: ");
                                // Discards the rest of the line left by the previous next();
                                // otherwise the customer name would be read as empty.
                                sc.nextLine();
                                String customerName = sc.nextLine();

                                CoffeSize size;
                                System.out.print("Kahve boyutu (TALL)(VENTI): ");
                                // Any answer other than VENTI, in any letter case, falls back to
                                // TALL.
                                size = sc.next().toUpperCase().equals("VENTI") ? CoffeSize.VENTI : CoffeSize.TALL;

                                System.out.print("Kahve seçimi (1)(2): ");
                                // A non-integer entry is rejected and skipped, and the choice
                                // is asked again until an integer is typed.
                                while (!sc.hasNextInt()) {
                                    System.out.print("Geçersiz giriş.\nKahve seçimi (1)(2): ");
                                    sc.next();
                                }
                                int coffee = sc.nextInt();
                                System.out.print("Sipariş notu: ");
                                // Clears the newline left by nextInt before the note line is read.
                                sc.nextLine();
                                String orderNote = sc.nextLine();


                                // The order is stored before stock is checked, so it is kept even
                                // when the id matches no product or stock is zero.
                                orderRepository.add(new Order(orderCount,customerName,size, coffee, orderNote,date));

                                //Sipariş verilen ürünlerin adedine göre toplam ciro
                                for (var product : productRepository.list()){
                                    // Only the matching product with stock left changes; for
                                    // example, a product priced 25 with stock 1 drops to stock 0
                                    // and adds 25, and the next order for it adds nothing.
                                    if (product.getStock()>0 && coffee == product.getProductId()){
                                        product.setStock(product.getStock() - 1);
                                        totalCash += product.getPrice();
                                    }
                                }

                                //Geri sayım
                                for (var product : productRepository.list()){

                                    if (product.getProductId()==coffee){
                                        System.out.println("Sipariş hazırlanıyor, bekleyiniz...");

                                        // Gate for the printing thread, which blocks in await
                                        // until the main thread counts down.
                                        CountDownLatch latch = new CountDownLatch(1);
                                        int prepareTime = size.getPrepareTime();
                                        if (prepareTime >= 1) {
                                            Thread delayThread = new Thread(() -> {
                                                // Prints the chosen size's full preparation time
                                                // downward to 1, one number per second; a time of 3
                                                // prints 3, 2, 1 over about three seconds.
                                                try {
                                                    latch.await();
                                                    for (int j = prepareTime; j > 0; j--) {
                                                        System.out.println(j);
                                                        Thread.sleep(1000);
                                                    }
                                                } catch (InterruptedException e) {
                                                    // Restores the interrupt flag and ends the countdown
                                                    // early instead of propagating the exception.
                                                    Thread.currentThread().interrupt();
                                                }
                                            });

                                            delayThread.start();

                                            try {
                                                // Half-second pause before the latch is released, so
                                                // the countdown begins about 0.5 s after the thread
                                                // starts.
                                                Thread.sleep(500);
                                            } catch (InterruptedException e) {
                                                throw new RuntimeException(e);
                                            }

                                            latch.countDown();

                                            try {
                                                delayThread.join(); // Eski konu işini bitirmesini bekle
                                            } catch (InterruptedException e) {
                                                throw new RuntimeException(e);
                                            }
                                        }
                                    }
                                }

                                // Printed even when no product matched, in which case no countdown
                                // ran.
                                System.out.println("Sipariş hazır! (Sipariş No: " + orderCount + ")");
                                break;
                            case '2':
                                //Sipariş listeleme
                                for (var order : orderRepository.list()){
                                    System.out.println("ID: " + order.getOrderId() + " \nMüşteri Adı: " + order.getCustomerName() + " \nBoyut: " +
                                            order.getSize() + " \nSipariş Notu: " + order.getNote() + " \nSipariş Tarihi: " + order.getOrderDate());
                                }
                                System.out.println("Toplam Ciro: " + totalCash);
                                break;
                            case '3':
                                System.out.println("Önceki menüye dönülüyor...");
                                // Ends the submenu loop, and the break after it returns control to
                                // the main menu.
                                backToMainMenu = true;
                                break;
                            default:
                                System.out.println("Geçersiz giriş.");
                        }
                    }
                    break;
                case '2':
                    //Kahveleri görüntüle
                    for (var product : productRepository.list()) {
                        // Sold-out products are hidden here, though ordering one by id still
                        // records the order.
                        if (product.getStock()>0) System.out.println("Ürün kodu: " + product.getProductId() + " \nKahve Adı: " +
                                product.getProductName() + " \nFiyat: " + product.getPrice() + " \nStock: " + product.getStock() +
                                " \nAçıklama: " + product.getDescription() + "\n--------------");
                    }
                    break;
                default:
                    System.out.println("Geçersiz giriş.");
            }
        }
    }

}
