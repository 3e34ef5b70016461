package server;

final class StudyPart implements StubServer.Part {
    @Override
    public void register(StubServer.Router router, Store store) {
    }
}
