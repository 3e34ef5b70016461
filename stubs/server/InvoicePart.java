package server;

final class InvoicePart implements StubServer.Part {
    @Override
    public void register(StubServer.Router router, Store store) {
    }
}
