/*
 * Binds a list of Product objects to a RecyclerView, one my_text_view row per item showing name,
 * type, price, country and image. Each view holder makes itself its row's click listener and
 * forwards the row's adapter position to the OnNoteListener given to the constructor, so the
 * owning screen decides what a tap does. The list is held by reference, so edits the caller makes
 * appear once the adapter is notified or replaced.
 */
package com.braratec.cwcfl;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class MyAdapter extends RecyclerView.Adapter<MyAdapter.MyViewHolder> {
        private List<Product> productList;
        private Context ctx;

        /**
         * The child views are looked up once per inflated row and reused each time the holder is
         * rebound to another item.
         */
        public static class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            TextView textView;
            TextView textviewcountry, textviewprice, textviewtype;
            ImageView picview;
            OnNoteListener onNoteListener;

            public MyViewHolder(View v, OnNoteListener onNoteListener) {
                super(v);
                textView = v.findViewById(R.id.textView);
                picview = v.findViewById(R.id.imageView);
                textviewcountry = v.findViewById(R.id.textViewCountry);
                textviewprice = v.findViewById(R.id.textViewPrice);
                textviewtype = v.findViewById(R.id.textViewType);
                this.onNoteListener = onNoteListener;
                v.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                // getAdapterPosition can be NO_POSITION (-1) while the row is being removed or
                // rebound; such a click is dropped.
                if (getAdapterPosition() != RecyclerView.NO_POSITION)
                    onNoteListener.onNoteClick(getAdapterPosition());

            }

        }

        public MyAdapter(Context ctx, List<Product> productList, OnNoteListener onNoteListener) {
            this.ctx = ctx;
            this.productList = productList;
            this.mOnNoteListener = onNoteListener;

        }

        //This method basically inflates the layout (my_text_view) for each row.
        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflating with a null parent means the inflater does not apply the layout_
            // attributes of the row's root from the XML.
            View v = LayoutInflater.from(ctx).inflate(R.layout.my_text_view, null);
            MyViewHolder holder = new MyViewHolder(v,mOnNoteListener);

            return holder;

        }

        //This method basically assigns the values to the ui elements for each row
        @Override
        public void onBindViewHolder(final MyViewHolder holder, int position) {
            Product product = productList.get(position);
            holder.textView.setText(product.getName());
            holder.textviewtype.setText(product.getType());
            // getPrice returns a Number, which is shown using its own toString.
            holder.textviewprice.setText(product.getPrice().toString());
            holder.textviewcountry.setText(product.getCountry());
            // getImage is used as a drawable resource id.
            holder.picview.setImageDrawable(ctx.getResources().getDrawable(product.getImage()));
            
            // The background is set in both branches on every bind, because a recycled holder
            // keeps the color of the row it showed before; checked rows are gray.
            if (product.getIschecked() == Boolean.FALSE )  {
                holder.itemView.setBackgroundColor(Color.parseColor("white"));
            }
            else {
                holder.itemView.setBackgroundColor(Color.parseColor("gray"));
            }
        }

        //This method is used to get the number of items in the list
        @Override
        public int getItemCount() {
            return productList.size();
        }

        /**
         * Set by the constructor and handed to every holder made in onCreateViewHolder.
         */
        private OnNoteListener mOnNoteListener;


        public interface OnNoteListener{
            void onNoteClick(int position);
        }
    }
