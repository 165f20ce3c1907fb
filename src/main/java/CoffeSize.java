/**
 * Coffee sizes, each carrying a fixed preparation time returned by getPrepareTime.
 */
public enum CoffeSize {
    TALL(35), //Hazırlanma süreleri
    VENTI(59);

    private int prepareTime;
    CoffeSize(int prepareTime) {
        this.prepareTime = prepareTime;
    }

    public int getPrepareTime() {
        return prepareTime;
    }
}
