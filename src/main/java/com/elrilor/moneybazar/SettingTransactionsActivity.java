/*
 * Lists transaction records in a vertical RecyclerView through a FirebaseRecyclerAdapter. onCreate
 * builds the source from "users", the result of auth.f.L() and "Transaction", and hands that
 * reference together with Transaction.class to the adapter options. Each record becomes one row
 * built from single_view_layout. The adapter starts listening in onCreate and stops in onDestroy.
 * gotouserprofile leaves for the profile screen.
 */
package com.elrilor.moneybazar;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.account.Transaction;
import app.account.TransactionViewHolder;

import androidx.appcompat.app.AppCompatActivity;

import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.google.firebase.auth.FirebaseAuth;

import d.b.a.b.c_2;
import d.b.a.b.d_2;
import d.c.d.q.f_2;
import d.c.d.q.i;

public class SettingTransactionsActivity extends AppCompatActivity {

    public f_2 usersRef;
    public RecyclerView recyclerView;
    public d_2<Transaction> options;
    public FirebaseRecyclerAdapter<Transaction, TransactionViewHolder> adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_transactions);
        FirebaseAuth auth=FirebaseAuth.getInstance();
        usersRef = i.b().c().g("users");
        recyclerView=(RecyclerView)findViewById(R.id.rview);
        // setHasFixedSize(true) tells the RecyclerView that its own size does not change with the
        // adapter's content, so item changes need not trigger a full re-layout.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false));
        f_2 transactionRef= usersRef.g(auth.f.L().toString()).g("Transaction");
        d.b.a.b.b_2 parser =
                new d.b.a.b.b_2<>(Transaction.class);
        c_2 snapshots =
                new c_2<>(transactionRef, parser);
        options=new d_2<>(snapshots, null, null);
        // q returns a holder from createViewHolder and w fills it through bindTransaction, so both
        // adapter steps go through the helpers below.
        adapter = new FirebaseRecyclerAdapter<Transaction, TransactionViewHolder>(options) {
            @Override
            public TransactionViewHolder q( ViewGroup parent, int viewType) {

                return createViewHolder(parent);
            }

            @Override
            public void w( TransactionViewHolder holder, int position,  Transaction model) {
                bindTransaction(holder, model);
            }

            public void bindTransaction( TransactionViewHolder holder,  Transaction model) {
                // Each Transaction field is copied as is; note that paydetails goes into the view
                // named emailText.
                holder.tidText.setText(model.tid);
                holder.emailText.setText(model.paydetails);
                holder.coinsText.setText(model.tcoins);
                holder.dollarText.setText(model.tdollar);
                holder.payStatusText.setText(model.paystatus);
                holder.payTypeText.setText(model.paymenttype);
                holder.payDateText.setText(model.tdate);
            }


            public TransactionViewHolder createViewHolder( ViewGroup parent) {
                View v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.single_view_layout, parent, false);
                return new TransactionViewHolder(v);
            }

        };
        // Because listening runs from onCreate to onDestroy, rows keep updating while the screen
        // is stopped in the background.
        adapter.startListening();
        recyclerView.setAdapter(adapter);

}

    @Override
    public void onDestroy() {
        super.onDestroy();
        adapter.stopListening();
    }

    public void gotouserprofile(View view) {
        Intent intent=new Intent(getApplicationContext(),User_Profile_Activity.class);
        // This screen finishes first, so back from the profile does not return to it.
        finish();
        startActivity(intent);
    }
}
