/*
 * Shows a phone area code list read from the bundled region.json asset, with section headers and a
 * side index bar, and returns the tapped region to the caller. init parses the sections and turns
 * every entry into one flat RegionModel list that records its section. The adapter, the header
 * decoration and the index bar are all fed from that list, so all three depend on it keeping the
 * same order. Tapping a row sets result 10222 with the region attached and closes the screen.
 */
package com.lanrebex.hoya.activity;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanrebex.hoya.R;
import com.lanrebex.hoya.adapter.AreaCodeAdapter;
import com.lanrebex.hoya.bean.AreaCodeEntity;
import com.lanrebex.hoya.bean.RegionModel;
import com.lanrebex.hoya.customdecoration.SectionHeaderDecoration;
import com.lanrebex.hoya.customview.IndexBar;
import com.lanrebex.hoya.customview.IndexLayout;
import com.lanrebex.hoya.utils.GeneralUtil;

import java.util.ArrayList;
import java.util.List;

import listener.OnRegionClickListener;

/**
 * 国家地区选择
 * 索引
 */
public class SelectAreaCodeActivity extends BaseActivity {

    @BindView(R.id.area_code_list)
    public RecyclerView areaCodeList;
    @BindView(R.id.index_layout)
    public IndexLayout indexLayout;
    @BindView(R.id.tv_select_area_title)
    public TextView tvSelectAreaTitle;
    public AreaCodeAdapter areaCodeAdapter;
    /**
     * Flat rows in JSON order. Its positions match adapter positions because the adapter is filled
     * with the same sequence.
     */
    public ArrayList<RegionModel> regionModels;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_select_area_code;
    }

    @Override
    public final void init() {
        applyTitleFont(tvSelectAreaTitle);
        regionModels = new ArrayList<>();
        //获取国家地区列表

        String regionJson = GeneralUtil.getAssetsJsonString(this, "region.json");

        // Gson builds the section list from the asset text. The element type comes from the
        // anonymous TypeToken subclass, because generic types are erased at run time.
        List<AreaCodeEntity> areaCodeEntitys = new Gson().fromJson(regionJson, new TypeToken<List<AreaCodeEntity>>() {
        }.getType());
        // Flattens sections into rows. For example, section A with two entries and section B with
        // one give rows A, A, B, each tagged with its section.
        for (int i = 0; i < areaCodeEntitys.size(); i++) {
            AreaCodeEntity areaCodeEntity = areaCodeEntitys.get(i);
            List<AreaCodeEntity.ModelData> models = areaCodeEntity.getModels();
            for (int j = 0; j < models.size(); j++) {
                AreaCodeEntity.ModelData modelData = models.get(j);
                RegionModel regionModel = new RegionModel();
                regionModel.setSection(areaCodeEntity.getSection());
                regionModel.setCountry(modelData.getCountry());
                regionModel.setNum(modelData.getNum());
                regionModel.setShortName(modelData.getShortName());
                regionModels.add(regionModel);
            }
        }
        areaCodeAdapter = new AreaCodeAdapter(this);
        // Cleared before filling, so the adapter holds exactly these rows even if it already had
        // content.
        areaCodeAdapter.regionList.clear();
        areaCodeAdapter.regionList.addAll(regionModels);
        areaCodeAdapter.notifyDataSetChanged();
        SectionHeaderDecoration decoration = new SectionHeaderDecoration() {
            @Override
            public String getSectionName(int position) {
                // Finds the header text by row position. This works because the adapter shows
                // regionModels in the same order.
                return regionModels.get(position).getSection();
            }
        };
        decoration.headerHeight = GeneralUtil.dp2px(this, 18);
        decoration.headerBgColor = getResources().getColor(R.color.color_area_code_header_bg);
        // The colour and the text size are also copied into the decoration's paints, not only
        // stored in its fields.
        decoration.bgPaint.setColor(decoration.headerBgColor);
        decoration.textPaddingIndent = GeneralUtil.dp2px(this, 10);
        decoration.headerTextSize = (int) GeneralUtil.sp2px(this, 14);
        decoration.textPaint.setTextSize(decoration.headerTextSize);
        decoration.headerTextColor = getResources().getColor(R.color.color_area_code_header_text);
        decoration.textPaint.setColor(decoration.headerTextColor);
        // Header taps are given an empty handler, so they do nothing.
        decoration.headerClickListener = new SectionHeaderDecoration.HeaderInterface() {
            @Override
            public void onClicked() {

            }
        };

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        areaCodeList.addItemDecoration(decoration);
        areaCodeList.setLayoutManager(layoutManager);
        areaCodeList.setAdapter(areaCodeAdapter);
        //条目点击事件
        areaCodeAdapter.onRegionClickListener = new OnRegionClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent();
                // The region goes back under the key regionModel as a Parcelable, with result code
                // 10222 for the caller to match.
                intent.putExtra("regionModel", (Parcelable) regionModels.get(position));
                setResult(10222, intent);
                finish();
            }
        };

        // Builds unique section names in first-seen order, so rows A, A, B give the index A, B.
        ArrayList<String> indexStrs = new ArrayList<>();
        for (RegionModel regionModel : regionModels) {
            if (!indexStrs.contains(regionModel.getSection())) {
                indexStrs.add(regionModel.getSection());
            }
        }
        indexLayout.setIndexBarHeightRatio(0.9f);
        indexLayout.getIndexBar().setIndexsList(indexStrs);
        indexLayout.setCircleTextColor(getColor(R.color.color_button_disable));
        indexLayout.setCircleRadius(100);
        indexLayout.setCirCleTextSize(80);
        indexLayout.setCircleColor(getColor(R.color.color_circle_bg));
        indexLayout.getIndexBar().setIndexChangeListener(new IndexBar.IndexChangeListener() {
            @Override
            public void onIndexChanged(String str) {
                // Scrolls to the first row of the chosen section with offset 0, so it lands at the
                // top. A letter with no rows leaves the list where it is.
                for (int i = 0; i < regionModels.size(); i++) {
                    if (str.equals(regionModels.get(i).getSection())) {
                        layoutManager.scrollToPositionWithOffset(i, 0);
                        break;
                    }
                }
            }
        });
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        // Back is the only view routed to this handler.
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }
}
