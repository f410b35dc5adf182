/*
 * Shows one item and lets the user exchange it. getData fetches JSON from the URL extra, Gson maps
 * it into cargoDetailInfo, and updateView fills in the header, image, prices, stock, description
 * and size grid. Tapping the exchange button either opens UserInfoAddressPop, whose callback then
 * buys, or buys at once with the size picked in the grid. A successful buy calls getData again, so
 * the page redraws.
 */
package com.branovia.m.sat.constant.shopping;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Toast;

import com.google.gson.Gson;
import com.branovia.m.sat.R;
import com.branovia.m.sat.api.base.BaseActivity;
import com.branovia.m.sat.api.net.BaseSubscribe;
import com.branovia.m.sat.databinding.CargodetailatyBinding;
import com.branovia.m.sat.databinding.CargodetailgvviewBinding;
import com.branovia.m.sat.util.network.HttpUtil;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;

public class CargoDetailAty extends BaseActivity implements View.OnClickListener, UserInfoAddressPop.UserInfoAddressPopCallBack{
    public static final String URL="com.branovia.m.shopping.CargoDetailAty.URL";
    private CargodetailatyBinding binding;
    /**
     * This is the size sent with the exchange request. It stays a single space until the cell at
     * sizeSelected is drawn as selected, and it changes when a size cell is tapped.
     */
    String sizedChoosed=" ";
    /**
     * Defaults to 0, so the first size is pre-selected and copied into sizedChoosed when its cell
     * is drawn.
     */
    private int sizeSelected=0;
    /**
     * Read by onClick, buy and the grid tap handler. The button only gets a listener inside
     * updateView, so by then this field is set.
     */
    private CargoDetailInfo cargoDetailInfo;
    private UserInfoAddressPop userInfoAddressPop;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(this,R.layout.cargodetailaty);
        getData();
    }

    @Override
    protected void onNetworkConnected(HttpUtil.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    private void getData() {
        Subscription test=api.getTest(getIntent().getStringExtra(URL), new BaseSubscribe<String>() {
            @Override
            public void onSuccess(String s) {
                Log.d("示例商城", "onSuccess: "+s);
            }

            @Override
            public void onNext(String s) {
                super.onNext(s);
                if (s!=null){
                    Gson gson=new Gson();
                    cargoDetailInfo=gson.fromJson(s,CargoDetailInfo.class);
                    updateView(cargoDetailInfo);
                }
            }
        });
subscription.add(test);
    }

    private void updateView(CargoDetailInfo cargoDetailInfo) {
        Log.d("updateView", "updateView: "+cargoDetailInfo.toString());
        Log.d("updateView", "updateView: "+cargoDetailInfo.toString());
        Log.d("updateView", "updateView: "+cargoDetailInfo.toString());
// The title goes to both the header and the name field; Picasso loads the image into ivImage
// asynchronously.
binding.head.generalatyMiddle.setText(cargoDetailInfo.getTitle());       Picasso.with(this).load(cargoDetailInfo.getImage()).into(binding.ivImage);       binding.tvName.setText(cargoDetailInfo.getTitle());
        binding.cargoCoin.setText(cargoDetailInfo.getCoin());
        binding.tvChange.setText(cargoDetailInfo.getPrice());
        binding.tvRepertory.setText(cargoDetailInfo.getStock());
        // The description is HTML and is rendered with Html.fromHtml rather than shown as raw
        // markup.
        binding.tvDetail.setText(Html.fromHtml(cargoDetailInfo.getDescribe()));
        // With no buy URL, the button shows the getMycoin text, turns gray and gets no listener,
        // so onClick never handles it.
        if ( TextUtils.isEmpty(cargoDetailInfo.getBuyurl())){
          //不可兑换
            binding.btCargoExchange.setText(cargoDetailInfo.getMycoin());
            binding.btCargoExchange.setBackgroundColor(Color.parseColor("#a6a6a6"));
            binding.btCargoExchange.setClickable(false);
        }else{
            binding.btCargoExchange.setOnClickListener(this);
        }
        // Only the first size group is used: its title labels the row and its items fill the grid,
        // which is then sized by ViewHeightBasedOnChildren with 4 columns.
        if (cargoDetailInfo.getSize().size()>0){
            binding.cargoSizeLL.setVisibility(View.VISIBLE);
            binding.tvSize.setText(cargoDetailInfo.getSize().get(0).getTitle());
            binding.gv.setAdapter(new gridViewAdapter(cargoDetailInfo.getSize().get(0).getItem()));
            int column=4;
            ViewHeightBasedOnChildren.setGridView(binding.gv,column);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btCargoExchange:
                // When express is "1", the popup is shown first, filled with name, mobile, address
                // and user info URL, and buying waits for userInfoOnSuccess. Any other value buys
                // right away.
                if (cargoDetailInfo.getExpress().equals("1")){
                    userInfoAddressPop=new UserInfoAddressPop(this,cargoDetailInfo.getRealname(),cargoDetailInfo.getMobile(),cargoDetailInfo.getAddress(),     cargoDetailInfo.getUserinfourl());
                    userInfoAddressPop.showAtLocation(binding.main, Gravity.CENTER,0,0);
                    userInfoAddressPop.setUserInfoAddressPopCallBack(this);
                }else{
                    buy(sizedChoosed);
                }
                break;
        }
    }

    @Override
    public void userInfoOnSuccess() {
        userInfoAddressPop.dismiss();
        buy(sizedChoosed);
    }

    /**
     * Reads the reply in onSuccess. m is shown when it is present, and e equal to "9999"
     * re-fetches the detail, which rebuilds the views and the grid adapter.
     */
    private void buy(String size) {
        HashMap<String,String> params=new HashMap<>();
        params.put("size",size);
        Subscription mobile=api.uploadMobile(cargoDetailInfo.getBuyurl(), params, new BaseSubscribe<String>() {
            @Override
            public void onSuccess(String s) {
                if (s!=null){
                    try {
                        JSONObject jsonObject=new JSONObject(s);

                        Toast.makeText(CargoDetailAty.this, jsonObject.getString("m"), Toast.LENGTH_SHORT).show();
                        if ("9999".equals(jsonObject.getString("e"))){

                            getData();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        subscription.add(mobile);
    }

    /**
     * getView inflates a new cell on every call and ignores the recycled view. The cell at
     * sizeSelected gets the selected background and writes its label into sizedChoosed. Tapping
     * position 2 sets sizeSelected to 2, and notifyDataSetChanged redraws so that only cell 2 is
     * highlighted.
     */
    class gridViewAdapter extends BaseAdapter{
        List<String> stringList;
        private gridViewAdapter(List<String> stringList) {
            this.stringList=stringList;
        }
        @Override
        public int getCount() {
            return stringList.size();
        }
        @Override
        public Object getItem(int position) {
            return stringList.get(position);
        }
        @Override
        public long getItemId(int position) {
            return position;
        }
        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            CargodetailgvviewBinding  b= DataBindingUtil.inflate(getLayoutInflater(),R.layout.cargodetailgvview,null,false);
            b.cargoBt.setText(stringList.get(position));
            if (sizeSelected==position){
                sizedChoosed=stringList.get(position);
                b.cargoBt.setBackgroundResource(R.drawable.shop_size_selected);
            }
            b.cargoBt.setOnClickListener(v -> {
                sizeSelected=position;
                sizedChoosed=cargoDetailInfo.getSize().get(0).getItem().get(sizeSelected);
                notifyDataSetChanged();
            });
            return b.cargoBt;
        }
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing the popup here stops its window from outliving the activity.
        if (userInfoAddressPop!=null){
            userInfoAddressPop.dismiss();
            userInfoAddressPop=null;
        }
    }
}
