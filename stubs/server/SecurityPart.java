package server;

final class SecurityPart implements StubServer.Part {
    @Override
    public void register(StubServer.Router router, Store store) {
    }
}
