// Test-side entry to the backend replacement's catalogue: puts in the catalogue state a test needs.
package server;

public final class TestCatalog {
    public static void addProduct(ShopServer server, String json) {
        Seed.Product p = ShopServer.GSON.fromJson(json, Seed.Product.class);
        server.catalog.products.put(p.id, p);
    }

    public static void removeBrands(ShopServer server) {
        server.catalog.brands.clear();
    }

    /** Moves the server's clock forward (OTP expiry, notification age). */
    public static void advanceTime(ShopServer server, long seconds) {
        synchronized (server) {
            server.clockOffset += seconds * 1000L;
        }
    }
}
