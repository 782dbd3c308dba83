/*
 * Shows a menu screen of tappable rows, each of which opens a detail screen, a web screen, a popup
 * or a toast. onCreateView inflates the layout, binds the fields and click handling through
 * ButterKnife, and builds the popup's content view once in initPop. onViewClicked switches on the
 * tapped id. Most rows start MoreDetailActivity or MoreDetailTwoActivity with TYPE and TITTLE
 * string extras, and four rows start HFiveActivity with a title and a URL ending in a stored uid.
 * llMore calls showPop, which wraps the prebuilt content in a new centered PopupWindow and dims
 * the screen with tvCover until it is dismissed. onDestroyView dismisses any popup first and then
 * unbinds.
 */
package com.xj.jiuze.example.administrator.pet.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.xj.jiuze.example.administrator.pet.R;
import com.xj.jiuze.example.administrator.pet.activity.HFiveActivity;
import com.xj.jiuze.example.administrator.pet.activity.MoreDetailActivity;
import com.xj.jiuze.example.administrator.pet.activity.MoreDetailTwoActivity;
import com.xj.jiuze.example.administrator.pet.util.LocalData;

/**
 * 更多界面.
 */

public class MoreFragment extends Fragment {

    @BindView(R.id.rlTitle)
    RelativeLayout rlTitle;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.llJDZS)
    LinearLayout llJDZS;
    @BindView(R.id.llCWLY)
    LinearLayout llCWLY;
    @BindView(R.id.AXYMD)
    LinearLayout AXYMD;
    @BindView(R.id.llWZJSD)
    LinearLayout llWZJSD;
    @BindView(R.id.llJZTT)
    LinearLayout llJZTT;

    @BindView(R.id.llJDCGR)
    LinearLayout llJDCGR;
    @BindView(R.id.llTTRY)
    LinearLayout llTTRY;
    @BindView(R.id.llZMZYZ)
    LinearLayout llZMZYZ;
    @BindView(R.id.llZMMXB)
    LinearLayout llZMMXB;
    @BindView(R.id.llKXFX)
    LinearLayout llKXFX;
    @BindView(R.id.llCWQS)
    LinearLayout llCWQS;
    @BindView(R.id.llCWJYD)
    LinearLayout llCWJYD;
    @BindView(R.id.llLYT)
    LinearLayout llLYT;
    @BindView(R.id.llCWZS)
    LinearLayout llCWZS;
    @BindView(R.id.llDBWZ)
    LinearLayout llDBWZ;
    @BindView(R.id.llMRHS)
    LinearLayout llMRHS;
    @BindView(R.id.llYQXC)
    LinearLayout llYQXC;
    @BindView(R.id.llCWYY)
    LinearLayout llCWYY;
    @BindView(R.id.llCWJY)
    LinearLayout llCWJY;
    @BindView(R.id.llSZG)
    LinearLayout llSZG;
    @BindView(R.id.llCWXL)
    LinearLayout llCWXL;
    @BindView(R.id.llCWMSD)
    LinearLayout llCWMSD;
    @BindView(R.id.llMRXX)
    LinearLayout llMRXX;
    @BindView(R.id.llGJBLH)
    LinearLayout llGJBLH;
    @BindView(R.id.llGSXW)
    LinearLayout llGSXW;
    @BindView(R.id.llGSRY)
    LinearLayout llGSRY;
    @BindView(R.id.llMore)
    LinearLayout llMore;
    @BindView(R.id.llDog)
    LinearLayout llDog;
    @BindView(R.id.tv_cover)
    TextView tvCover;
    /**
     * Stays null until the first showPop, and each later showPop replaces it with a new window.
     * The popup row listeners and onDestroyView always act on the current one.
     */
    private PopupWindow popupWindow;
    /**
     * These rows live in the popup content, not in the fragment layout. They share ids with
     * fragment rows but are looked up inside view, so the ButterKnife bindings never reach them.
     */
    private LinearLayout popJZTT, popJDCGR, popZMZYZ, popTTRY, popWZJSD;
    /**
     * Replaced on every onCreateView and used once in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * Shared by the popup row listeners, each of which overwrites it just before starting an
     * activity.
     */
    Intent intent;
    /**
     * Holds the popup content, inflated once in initPop and handed to every PopupWindow that
     * showPop creates.
     */
    View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This local shadows the field: the local is the fragment's own layout, while the field
        // holds the popup content.
        View view = inflater.inflate(R.layout.activity_more_fragment, container, false);
        // Binding has to come before any tap can reach onViewClicked or showPop, both of which
        // read bound fields such as llCWJY and tvCover.
        unbinder = ButterKnife.bind(this, view);
        // Builds the popup content up front, so that showPop only has to wrap it in a window.
        initPop();
        return view;
    }

    private void initPop() {
        // Inflated with a null parent because the PopupWindow supplies its own container. As a
        // result, the root's layout parameters from the XML are not applied.
        view = LayoutInflater.from(getContext()).inflate(R.layout.pop_more, null);
        popJZTT = view.findViewById(R.id.llJZTT);
        popJDCGR = view.findViewById(R.id.llJDCGR);
        popZMZYZ = view.findViewById(R.id.llZMZYZ);
        popTTRY = view.findViewById(R.id.llTTRY);
        popWZJSD = view.findViewById(R.id.llWZJSD);

        // Each popup row dismisses the window and then starts MoreDetailActivity with the same
        // TYPE and TITTLE as its counterpart case in onViewClicked. These rows can only be tapped
        // while a popup is showing, so popupWindow is already set when dismiss runs.
        popJZTT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                intent = new Intent(getContext(), MoreDetailActivity.class);
                intent.putExtra("TYPE", "5");
                intent.putExtra("TITTLE", "救助团体");
                startActivity(intent);

            }
        });
        popJDCGR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                intent = new Intent(getContext(), MoreDetailActivity.class);
                intent.putExtra("TYPE", "6");
                intent.putExtra("TITTLE", "基地参观日");
                startActivity(intent);

            }
        });
        popZMZYZ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                intent = new Intent(getContext(), MoreDetailActivity.class);
                intent.putExtra("TYPE", "8");
                intent.putExtra("TITTLE", "招募志愿者");
                startActivity(intent);

            }
        });
        popTTRY.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                intent = new Intent(getContext(), MoreDetailActivity.class);
                intent.putExtra("TYPE", "7");
                intent.putExtra("TITTLE", "团体人员");
                startActivity(intent);

            }
        });
        popWZJSD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                intent = new Intent(getContext(), MoreDetailActivity.class);
                intent.putExtra("TYPE", "5");
                intent.putExtra("TITTLE", "物资寄送点");
                startActivity(intent);

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // popupWindow stays null if llMore was never tapped, and this check avoids dereferencing
        // it in that case.
        if (popupWindow != null) {
            // Dismissing before unbinding matters: the dismiss listener changes tvCover's
            // visibility, and unbind sets tvCover to null.
            popupWindow.dismiss();
        }
        // Clears every bound field and detaches the row listeners. The next onCreateView binds
        // again and stores a fresh unbinder.
        unbinder.unbind();
    }


    /**
     * The binder attaches a listener for each id listed here and routes it to this method. Adding
     * a row therefore means adding its id here, adding a bound field, and adding a case below.
     */
    @OnClick({R.id.llJDZS, R.id.llCWLY, R.id.AXYMD, R.id.llWZJSD, R.id.llJZTT,
            R.id.llJDCGR, R.id.llTTRY, R.id.llZMZYZ, R.id.llZMMXB, R.id.llKXFX,
            R.id.llCWQS, R.id.llCWJYD, R.id.llLYT, R.id.llCWZS, R.id.llDBWZ,
            R.id.llMRHS, R.id.llYQXC, R.id.llCWYY, R.id.llCWJY, R.id.llSZG,
            R.id.llCWXL, R.id.llCWMSD, R.id.llMRXX, R.id.llGJBLH, R.id.llGSXW,
            R.id.llGSRY, R.id.llMore, R.id.llDog})
    public void onViewClicked(View view) {
        // uid is read on every tap, but only the four HFiveActivity cases use it, as the last
        // segment of their URL path.
        LocalData localData = new LocalData();
        String uid = localData.GetStringData(getActivity(), "0");
        Intent intent;
        // The tapped row is identified by its resource id. An id without a case below falls
        // through and does nothing.
        switch (view.getId()) {
            case R.id.llJDZS:

                // The detail screens get TYPE and TITTLE as string extras. For this row, TYPE is
                // "1".
                intent = new Intent(getContext(), MoreDetailTwoActivity.class);
                intent.putExtra("TYPE", "1");
                intent.putExtra("TITTLE", "基地展示");
                startActivity(intent);

                break;
            case R.id.llCWLY:
                intent = new Intent(getContext(), MoreDetailTwoActivity.class);
                intent.putExtra("TYPE", "2");
                intent.putExtra("TITTLE", "宠物领养");
                startActivity(intent);

                break;
            case R.id.AXYMD:
                intent = new Intent(getContext(), MoreDetailTwoActivity.class);
                intent.putExtra("TYPE", "3");
                intent.putExtra("TITTLE", "爱心义卖店");
                startActivity(intent);
                break;
            case R.id.llWZJSD:
                intent = new Intent(getContext(), MoreDetailActivity.class);
                intent.putExtra("TYPE", "5");
                intent.putExtra("TITTLE", "物资寄送点");
                startActivity(intent);
                break;
            case R.id.llJZTT:
                intent = new Intent(getContext(), MoreDetailActivity.class);
                intent.putExtra("TYPE", "5");
                intent.putExtra("TITTLE", "救助团体");
                startActivity(intent);
                break;

            case R.id.llJDCGR:
                intent = new Intent(getContext(), MoreDetailActivity.class);
                intent.putExtra("TYPE", "6");
                intent.putExtra("TITTLE", "基地参观日");
                startActivity(intent);

                break;
            case R.id.llTTRY:
                intent = new Intent(getContext(), MoreDetailActivity.class);
                intent.putExtra("TYPE", "7");
                intent.putExtra("TITTLE", "团体人员");
                startActivity(intent);
                break;
            case R.id.llZMZYZ:
                intent = new Intent(getContext(), MoreDetailActivity.class);
                intent.putExtra("TYPE", "8");
                intent.putExtra("TITTLE", "招募志愿者");
                startActivity(intent);

                break;
            case R.id.llZMMXB:

                intent = new Intent(getContext(), MoreDetailActivity.class);
                intent.putExtra("TYPE", "8");
                intent.putExtra("TITTLE", "账目明细表");
                startActivity(intent);
                break;
            case R.id.llKXFX:
                intent = new Intent(getContext(), MoreDetailTwoActivity.class);
                intent.putExtra("TYPE", "9");
                intent.putExtra("TITTLE", "开心分享");
                startActivity(intent);

                break;
            case R.id.llCWQS:
                intent = new Intent(getContext(), MoreDetailTwoActivity.class);
                intent.putExtra("TYPE", "10");
                intent.putExtra("TITTLE", "宠物启示");
                startActivity(intent);

                break;

            case R.id.llCWJYD:
                intent = new Intent(getContext(), MoreDetailTwoActivity.class);
                intent.putExtra("TYPE", "11");
                intent.putExtra("TITTLE", "宠物救援队");
                startActivity(intent);
                break;
            case R.id.llLYT:
                intent = new Intent(getContext(), MoreDetailTwoActivity.class);
                intent.putExtra("TYPE", "12");
                intent.putExtra("TITTLE", "领养它");
                startActivity(intent);
                break;
            // HFiveActivity gets lowercase title and url extras instead of TYPE and TITTLE. The
            // uid is concatenated unchanged onto the end of a fixed server path.
            case R.id.llCWZS://宠物知识
                intent = new Intent(getContext(), HFiveActivity.class);
                intent.putExtra("title", "宠物知识");
                intent.putExtra("url", "http://203.0.113.10/shanchong/index.php?s=/Home/Api/pet_knowledge/uid/" + uid);
                startActivity(intent);
                break;
            case R.id.llDBWZ://动保文章
                intent = new Intent(getContext(), HFiveActivity.class);
                intent.putExtra("title", "动保文章");
                intent.putExtra("url", "http://203.0.113.10/shanchong/index.php?s=/Home/Api/animal_protection/uid/" + uid);
                startActivity(intent);
                break;
            case R.id.llMRHS:
                intent = new Intent(getContext(), MoreDetailTwoActivity.class);
                intent.putExtra("TYPE", "13");
                intent.putExtra("TITTLE", "美容会所");
                startActivity(intent);

                break;
            case R.id.llYQXC:
                intent = new Intent(getContext(), MoreDetailTwoActivity.class);
                intent.putExtra("TYPE", "14");
                intent.putExtra("TITTLE", "有趣小宠");

                startActivity(intent);
                break;
            case R.id.llCWYY:
                intent = new Intent(getContext(), MoreDetailTwoActivity.class);
                intent.putExtra("TYPE", "15");
                intent.putExtra("TITTLE", "宠物医院");
                startActivity(intent);
                break;
            case R.id.llCWJY:
                intent = new Intent(getContext(), MoreDetailTwoActivity.class);
                intent.putExtra("TYPE", "16");
                intent.putExtra("TITTLE", "宠物寄养");

                startActivity(intent);
                break;
            case R.id.llSZG:
                intent = new Intent(getContext(), MoreDetailTwoActivity.class);
                intent.putExtra("TYPE", "17");
                intent.putExtra("TITTLE", "水族馆");
                startActivity(intent);
                break;
            case R.id.llCWXL:
                intent = new Intent(getContext(), MoreDetailTwoActivity.class);
                intent.putExtra("TYPE", "18");
                intent.putExtra("TITTLE", "宠物训练");
                startActivity(intent);
                break;
            case R.id.llCWMSD:
                intent = new Intent(getContext(), MoreDetailTwoActivity.class);
                intent.putExtra("TYPE", "19");
                intent.putExtra("TITTLE", "宠物美食店");
                startActivity(intent);
                break;
            case R.id.llMRXX:
                intent = new Intent(getContext(), MoreDetailTwoActivity.class);
                intent.putExtra("TYPE", "20");
                intent.putExtra("TITTLE", "美容学校");
                startActivity(intent);
                break;

            case R.id.llGJBLH:
                intent = new Intent(getContext(), MoreDetailTwoActivity.class);
                intent.putExtra("TYPE", "21");
                intent.putExtra("TITTLE", "国际展览会");

                startActivity(intent);
                break;
            case R.id.llGSXW:
                intent = new Intent(getContext(), HFiveActivity.class);
                intent.putExtra("title", "公司新闻");
                intent.putExtra("url", "http://203.0.113.10/shanchong/index.php?s=/Home/Api/company_news/uid/" + uid);
                startActivity(intent);

                break;
            case R.id.llGSRY:
                intent = new Intent(getContext(), HFiveActivity.class);
                intent.putExtra("title", "公司人员");
                intent.putExtra("url", "http://203.0.113.10/shanchong/index.php?s=/Home/Api/company_personnel/uid/" + uid);
                startActivity(intent);
                break;
            // This row opens the popup rather than navigating. Navigation then happens from the
            // popup's own rows.
            case R.id.llMore:

                showPop();

                break;
            // This row only shows a short toast and opens nothing.
            case R.id.llDog:
                Toast.makeText(getContext(), "敬请期待", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    private void showPop() {
        // A new window is created on each call, and every one reuses the single content view from
        // initPop.
        popupWindow = new PopupWindow(getContext());
        popupWindow.setContentView(view);

        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(false);
        // Making the popup focusable lets it receive key events such as back, which can dismiss
        // it.
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_gray));
        // showAtLocation uses llCWJY only to get a window token. Gravity.CENTER with offsets 0 and
        // 0 centers the popup in that window.
        popupWindow.showAtLocation(llCWJY, Gravity.CENTER, 0, 0);
        // tvCover is shown at half opacity behind the popup as a dimming layer while the popup is
        // open.
        tvCover.setVisibility(View.VISIBLE);
        tvCover.setAlpha(0.5f);

        // The listener is attached to the new window on every call. It runs on each dismiss,
        // including those from the popup rows and from onDestroyView.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // INVISIBLE hides the cover but keeps its space in the layout.
                tvCover.setVisibility(View.INVISIBLE);
            }
        });
    }
}
