/*
 * Binds a team's Product list to a RecyclerView the same way MyAdapter does. Each my_text_view row
 * shows name, type, price, country and image, is gray when checked and white otherwise, and
 * reports taps with its adapter position to a MyAdapter.OnNoteListener. The list is held by
 * reference, so the caller's later edits show once the adapter is notified or replaced.
 */
package com.braratec.cwcfl;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class TeamAdapter extends RecyclerView.Adapter<TeamAdapter.TeamViewHolder> {

    private List<Product> TeamList;
    private Context TCtx;
    /**
     * Given to every holder, so taps on any row go to this one listener.
     */
    private MyAdapter.OnNoteListener teamlistener;

    public TeamAdapter(Context ctx, List<Product> teamList, MyAdapter.OnNoteListener onNoteListener) {
        this.TCtx = ctx;
        this.TeamList = teamList;
        this.teamlistener = onNoteListener;

    }

    @NonNull
    @Override
    public TeamViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the inflater does not apply the layout_ attributes of the row's
        // root.
        View v = LayoutInflater.from(TCtx).inflate(R.layout.my_text_view, null);
        TeamViewHolder holder = new TeamViewHolder(v, teamlistener);

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull TeamViewHolder holder, int position) {

        Product product = TeamList.get(position);
        holder.textView.setText(product.getName());
        holder.textviewtype.setText(product.getType());
        holder.textviewprice.setText(product.getPrice().toString());
        holder.textviewcountry.setText(product.getCountry());
        holder.picview.setImageDrawable(TCtx.getResources().getDrawable(product.getImage()));

        // Both colors are set on each bind, because a recycled holder keeps the background of the
        // row it last showed.
        if (product.getIschecked() == Boolean.FALSE )  {
            holder.itemView.setBackgroundColor(Color.parseColor("white"));
        }
        else {
            holder.itemView.setBackgroundColor(Color.parseColor("gray"));
        }

    }

    @Override
    public int getItemCount() {
        return TeamList.size();
    }

    public static class TeamViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        TextView textView;
        TextView textviewcountry, textviewprice, textviewtype;
        ImageView picview;

        /**
         * Captured when the holder is created, so a holder keeps reporting to the listener it was
         * built with.
         */
        MyAdapter.OnNoteListener teamlistener;

        public TeamViewHolder(@NonNull View itemView, MyAdapter.OnNoteListener onNoteListener) {
            super(itemView);
            textView = itemView.findViewById(R.id.textView);
            picview = itemView.findViewById(R.id.imageView);
            textviewcountry = itemView.findViewById(R.id.textViewCountry);
            textviewprice = itemView.findViewById(R.id.textViewPrice);
            textviewtype = itemView.findViewById(R.id.textViewType);
            this.teamlistener = onNoteListener;

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition can be NO_POSITION (-1) during a rebind; such a click is
            // dropped.
            if (getAdapterPosition() != RecyclerView.NO_POSITION)
                teamlistener.onNoteClick(getAdapterPosition());
        }
    }
}
