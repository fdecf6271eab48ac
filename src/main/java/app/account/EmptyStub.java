package app.account;

public class EmptyStub {
}
