/*
 * Binds MyOrderInfo entries to order rows. Each row's status selects its state text, color and
 * whether the pay button shows. Only "wait" rows show the button; it stores the row position as
 * its tag and opens WXPayEntryActivity with that order's pay URL.
 */
package com.branovia.m.sat.constant.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.branovia.m.sat.R;
import com.branovia.m.sat.wxapi.WXPayEntryActivity;

import java.util.ArrayList;

public class Myorderaty_adapter extends BaseAdapter{
    private LayoutInflater inflater;

    private Context context;
    private ArrayList<MyOrderInfo> arraylist;



    public Myorderaty_adapter(ArrayList<MyOrderInfo> arraylist,
                              Context context) {
        super();
        // The caller's list is kept by reference, so delCollect and outside changes act on that
        // same list.
        this.arraylist = arraylist;
        this.inflater=LayoutInflater.from(context);
        this.context=context;

    }


    @Override
    public int getCount() {
        return arraylist.size();
    }

    @Override
    public Object getItem(int position) {
        return arraylist.get(position);
    }

    /**
     * Replaces the contents in place rather than swapping the reference, then notifies the
     * ListView so it redraws.
     */
    public void delCollect(ArrayList<MyOrderInfo> arraylist){
        this.arraylist.clear();
        this.arraylist.addAll(arraylist);
        notifyDataSetChanged();
    }
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if(convertView==null){
            viewHolder=new ViewHolder();
            // With a null parent the inflated root's layout params are ignored, and the ListView
            // assigns its own.
            convertView=inflater.inflate(R.layout.myorderaty_adapter, null);

            viewHolder.bt_payment=(Button)convertView.findViewById(R.id.myorder_adapter_bt_payment);
            viewHolder.tv_ordernmu=(TextView)convertView.findViewById(R.id.myorder_adapter_ordernum);
            viewHolder.tv_price=(TextView)convertView.findViewById(R.id.myorder_adapter_price);
            viewHolder.tv_state=(TextView)convertView.findViewById(R.id.myorder_adapter_state);
            viewHolder.tv_time=(TextView)convertView.findViewById(R.id.myorder_adapter_time);
            viewHolder.tv_title=(TextView)convertView.findViewById(R.id.myorder_adapter_title);
            convertView.setTag(viewHolder);
        }else{
            viewHolder=(ViewHolder) convertView.getTag();

        }
        String status=arraylist.get(position).getStatus();


        //待支付
        if(status.equals("wait")){
            viewHolder.tv_state.setText("待支付");

            // 8 is View.GONE and 0 is View.VISIBLE. Each status branch sets visibility because
            // recycled rows keep the previous state; a status other than these four leaves the
            // text, color and button as the recycled row had them.
            if(viewHolder.bt_payment.getVisibility()==8){
                viewHolder.bt_payment.setVisibility(View.VISIBLE);
            }

            // The position is stored as the tag so the shared click class can find the order; a
            // new listener is set on every bind.
            viewHolder.bt_payment.setTag(position);
            viewHolder.bt_payment.setOnClickListener(new mybuttonclick());

            viewHolder.tv_state.setTextColor(Color.parseColor("#ff6c39"));
        }else if(status.equals("succ")){
            //已支付
            viewHolder.tv_state.setText("已支付");
            if(viewHolder.bt_payment.getVisibility()==0){
                viewHolder.bt_payment.setVisibility(View.GONE);
            }
            viewHolder.tv_state.setTextColor(Color.parseColor("#23c97d"));
        }else if(status.equals("close")){
            //已关闭
            viewHolder.tv_state.setText("已关闭");
            if(viewHolder.bt_payment.getVisibility()==0){
                viewHolder.bt_payment.setVisibility(View.GONE);
            }
            viewHolder.tv_state.setTextColor(Color.parseColor("#b6b6b6"));
        }else if(status.equals("refund")){
            //已退款
            viewHolder.tv_state.setText("已退款");
            if(viewHolder.bt_payment.getVisibility()==0){
                viewHolder.bt_payment.setVisibility(View.GONE);
            }
            viewHolder.tv_state.setTextColor(Color.parseColor("#b6b6b6"));
        }



        viewHolder.tv_ordernmu.setText("订单号 : "+arraylist.get(position).getId());
        viewHolder.tv_price.setText("价格 : "+arraylist.get(position).getPrice());
        viewHolder.tv_title.setText(arraylist.get(position).getProduct_name());
        viewHolder.tv_time.setText("创建时间 : "+arraylist.get(position).getTime());
        return convertView;
    }
    class ViewHolder{
        TextView tv_ordernmu;
        TextView tv_state;
        TextView tv_price;
        TextView tv_title;
        TextView tv_time;


        Button bt_payment;
    }

    /**
     * Casts the context to Activity to read the launching intent's "url", so the adapter must be
     * built with an Activity context.
     */
    private class mybuttonclick implements View.OnClickListener{

        @Override
        public void onClick(View v) {
            int postion=(Integer)v.getTag();
            Intent intent=new Intent(context, WXPayEntryActivity.class);
            intent.putExtra("url", arraylist.get(postion).getPayurl());
            intent.putExtra("from","MyOrderActivity");
            intent.putExtra("fromUrl",((android.app.Activity) context).getIntent().getStringExtra("url"));
            context.startActivity(intent);
        }
    }
}
