package app.account;

// one transaction of users/<uid>/Transaction, filled by the list adapter's parser
public class Transaction {
    public String tid, paystatus, tdate, tcoins, tdollar, paymenttype, paydetails;
}
