/*
 * Tests drive Main.main through its static fields: before each test the counters and both
 * repositories are replaced and System.out is captured, then run feeds typed lines through a
 * Scanner and returns the printed text. The main menu's "1" opens an order menu whose "1" takes an
 * order, "2" lists orders with the total and "3" returns; the main menu's "2" lists coffees.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.NoSuchElementException;
import java.util.Scanner;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class MainTest {

    private final PrintStream stdout = System.out;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    @BeforeEach
    void reset() {
        // Main keeps its state in static fields, so without this reset, order numbers, totals and
        // stock would carry over between tests.
        Main.orderCount = 0;
        Main.totalCash = 0;
        Main.orderRepository = new OrderRepository();
        Main.productRepository = new ProductRepository();
        // Autoflush and UTF-8 keep every printed Turkish character in the buffer for comparison.
        System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
    }

    @AfterEach
    void restore() {
        System.setOut(stdout);
    }

    /** Runs the program on the typed lines until the input ends, and returns what it printed. */
    private String run(String... lines) {
        // The trailing newline completes the last typed line for the Scanner.
        Main.sc = new Scanner(String.join("\n", lines) + "\n");
        // The program only stops when the Scanner runs out of input, which ends main with
        // NoSuchElementException.
        assertThrows(NoSuchElementException.class, () -> Main.main(new String[0]));
        return out.toString(StandardCharsets.UTF_8);
    }

    @Test
    void listsCoffeesInStockOnly() {
        // With stock 0 this coffee must not appear in the listing.
        Main.productRepository.add(new Product(3, "Tükenen", "Stokta yok", 20, 0));
        String printed = run("2");
        assertTrue(printed.contains("Ürün kodu: 1 \nKahve Adı: Guatemala \nFiyat: 30 \nStock: 10 \nAçıklama: Amazondan taze toplanmış\n"));
        assertTrue(printed.contains("Ürün kodu: 2 \nKahve Adı: Filtre \nFiyat: 25 \nStock: 5 \nAçıklama: Hayatı sevmeyenlere özel\n"));
        assertFalse(printed.contains("Tükenen"));
    }

    @Test
    void orderForUnknownCoffeeIsStoredWithoutCountdown() {
        // Coffees 7 and 9 match no choice, so neither order counts down or adds to the total, yet
        // both are stored; "grande" is stored as TALL, and "abc" is rejected once.
        String printed = run("1", "1", "Ali Veli", "grande", "7", "sütlü", "1", "Can", "venti", "abc", "9", "sade", "2");
        assertTrue(printed.contains("Sipariş hazır! (Sipariş No: 1)"));
        assertTrue(printed.contains("Kahve seçimi (1)(2): Geçersiz giriş.\nKahve seçimi (1)(2): "));
        assertFalse(printed.contains("Sipariş hazırlanıyor"));
        assertTrue(printed.contains("ID: 1 \nMüşteri Adı: Ali Veli \nBoyut: TALL \nSipariş Notu: sütlü \nSipariş Tarihi: " + Main.date + "\n"));
        assertTrue(printed.contains("ID: 2 \nMüşteri Adı: Can \nBoyut: VENTI \nSipariş Notu: sade \nSipariş Tarihi: " + Main.date + "\nToplam Ciro: 0\n"));
    }

    @Test
    void unknownChoicesAreRejectedAndThreeReturnsToMainMenu() {
        String printed = run("x", "1", "x", "3", "2");
        // With limit -1 the split keeps trailing empty pieces, so pieces minus one counts the
        // matches.
        assertEquals(2, printed.split("Geçersiz giriş\\.", -1).length - 1);
        assertTrue(printed.contains("Önceki menüye dönülüyor...\nStarSucks arayüzüne Hoş Geldiniz!"));
        assertTrue(printed.contains("Ürün kodu: 1"));
    }

    @Test
    void tallOrderCountsDownOnceAndTakesStock() {
        String printed = run("1", "1", "Ayşe Yılmaz", "tall", "1", "şekersiz", "2", "3", "2");
        StringBuilder countdown = new StringBuilder("Sipariş hazırlanıyor, bekleyiniz...\n");
        // The countdown runs from 35 down to 1.
        for (int j = 35; j > 0; j--) countdown.append(j).append('\n');
        assertTrue(printed.contains(countdown + "Sipariş hazır! (Sipariş No: 1)"));
        assertEquals(1, printed.split("\n35\n", -1).length - 1);
        assertTrue(printed.contains("Toplam Ciro: 30"));
        assertTrue(printed.contains("Kahve Adı: Guatemala \nFiyat: 30 \nStock: 9 "));
    }
}
