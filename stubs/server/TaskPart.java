package server;

final class TaskPart implements StubServer.Part {
    @Override
    public void register(StubServer.Router router, Store store) {
    }
}
