/*
 * Binds each row of an address list: convert casts the item to GoogleAddressBean and writes its
 * address and name into the two text views of the row layout given to the constructor.
 */
package com.lanrebex.hoya.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanrebex.hoya.R;
import com.lanrebex.hoya.bean.GoogleAddressBean;

public class AddressAdapter extends BaseQuickAdapter {

    public AddressAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        GoogleAddressBean bean = (GoogleAddressBean) item;
        helper.setText(R.id.tv_position_address, bean.getAddress())
                .setText(R.id.tv_position_name, bean.getName());
    }
}
