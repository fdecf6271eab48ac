/*
 * Holds one row of a transaction list. It looks up the row's seven TextViews once at construction,
 * so binding code can fill id, e-mail, coins, dollars, status, type and date without searching the
 * layout again.
 */
package app.account;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrilor.moneybazar.R;

public class TransactionViewHolder extends RecyclerView.ViewHolder {

    /**
     * Redeclares itemView, hiding the inherited field of the same name. The constructor sets it to
     * the same view that is passed to super.
     */
    public View itemView;
    public TextView tidText,emailText,coinsText,dollarText,payStatusText,payTypeText,payDateText;

    public TransactionViewHolder(View itemView) {
        super(itemView);
        this.tidText = itemView.findViewById(R.id.tidtv);
        this.emailText = itemView.findViewById(R.id.emailtv);
        this.coinsText = itemView.findViewById(R.id.coinstv);
        this.dollarText = (TextView) itemView.findViewById(R.id.dollartv);
        this.payStatusText = (TextView) itemView.findViewById(R.id.paystatustv);
        this.payTypeText = (TextView) itemView.findViewById(R.id.paytypetv);
        this.payDateText = (TextView) itemView.findViewById(R.id.paydatetv);
        this.itemView = itemView;
    }
}
