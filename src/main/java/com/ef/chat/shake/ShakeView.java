/*
 * Builds a chat-input panel whose ViewPager holds one page: a GridView of shake items, where each
 * item is a drawable with a label and a type string. During construction, initShakeMenu creates
 * shakeResourceList and getGridView fills it with one gold-coin entry, but only when
 * ChatStyleFactory returns an animation for it. The grid adapter and the click handler both index
 * into that same list by position. A click passes the entry's type to the listener set through
 * setShakeOnclickListener, and detaching from the window stops any animations in the list that are
 * still running.
 */
package com.ef.chat.shake;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ef.chat.R;
import com.ef.chat.adapter.ExpressionPagerAdapter;
import com.ef.chat.animation.ChatStyleFactory;
import com.ef.utils.ResStringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:摇一摇布局
 */
public class ShakeView extends LinearLayout {

    /**
     * Kept so that getGridView can inflate the grid page after init has run.
     */
    private Context mContext;
    private ViewPager expressionViewpager;
    private RecyclerView recyclerView;
    private List<View> dots;
    /**
     * Shared by the grid adapter, the item click handler and onDetachedFromWindow, so a grid
     * position is also an index into this list.
     */
    private List<ShakeResource> shakeResourceList;//摇一摇gird对象

    /**
     * Each constructor ends in init, which builds the whole panel.
     */
    public ShakeView(Context context) {
        super(context, null);
        init(context, null);
    }

    public ShakeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ShakeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        mContext = context;
        // Inflates the layout with this view as parent, so vPager must be looked up after this
        // call and before initShakeMenu uses it.
        inflate(context, R.layout.layout_chatinput_shake, this);
        LinearLayout ll_shake_container = findViewById(R.id.ll_shake_container);
        expressionViewpager = findViewById(R.id.vPager);

        initShakeMenu();
    }

    private void initShakeMenu() {
        //补充数据
        shakeResourceList = new ArrayList<>();
        List<View> views = new ArrayList<>();
        // getGridView appends to shakeResourceList, so the list has to be created before this
        // call, as it is just above.
        View goldcoinView = getGridView();
        views.add(goldcoinView);
        // The pager gets a single-element list, so it shows exactly one page and there is nothing
        // to swipe to.
        ExpressionPagerAdapter expressionImagePagerAdapter = new ExpressionPagerAdapter(views);
        expressionViewpager.setAdapter(expressionImagePagerAdapter);
        // Every callback is empty, so page changes have no effect.
        expressionViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    private View getGridView() {
        View goldcoinView = View.inflate(mContext, R.layout.qqstyle_layouy_shake_gridview, null);
        // If this returns null, no entry is added and the page shows an empty grid.
        Drawable animation = ChatStyleFactory.getAnimation("emoji", "1001");
        if (animation != null) {
            ShakeResource goldcoinResource = new ShakeResource.Builder().drawable(animation)
                    .name(ResStringUtil.getString(R.string.wrchatview_gold_coin)).type("gold").build();
            shakeResourceList.add(goldcoinResource);
        }
        GridView gridView = goldcoinView.findViewById(R.id.gridview);
        // The adapter overrides getView and inflates its own item layout, so the resource id 1 is
        // not used to build cells.
        gridView.setAdapter(new ShakeGridViewAdapter(mContext, 1, shakeResourceList));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The listener is read when the click happens, so it can be set at any time after
                // construction, and a click with no listener set is ignored.
                if (shakeOnclickListener != null) {
                    // This works because the adapter was given this same list, so the clicked
                    // position matches the list entry, e.g. position 0 gives "gold".
                    shakeOnclickListener.shakeItemOnClick(shakeResourceList.get(position).type);
                }
            }
        });

        return goldcoinView;
    }


    /**
     * Value object that the adapter and the click handler read through its public fields. It is
     * built only through Builder.
     */
    private static class ShakeResource {
        public String name;
        public Drawable drawable;
        public Object iconObjct;
        public String type;

        private ShakeResource(Builder builder) {
            name = builder.name;
            drawable = builder.drawable;
            iconObjct = builder.iconObjct;
            type = builder.type;
        }

        /**
         * Any field that is not set stays null; build copies the current values into a new
         * ShakeResource.
         */
        public static final class Builder {
            private String name;
            private Drawable drawable;
            private Object iconObjct;
            private String type;

            public Builder() {
            }

            public Builder name(String val) {
                name = val;
                return this;
            }

            public Builder drawable(Drawable val) {
                drawable = val;
                return this;
            }

            public Builder iconObjct(Object val) {
                iconObjct = val;
                return this;
            }

            public Builder type(String val) {
                type = val;
                return this;
            }

            public ShakeResource build() {
                return new ShakeResource(this);
            }
        }
    }



    /**
     * Callback that receives the type string of the tapped grid item.
     */
    public interface ShakeOnclickListener {
        void shakeItemOnClick(String type);
    }




    /**
     * Stays null until setShakeOnclickListener is called.
     */
    private ShakeOnclickListener shakeOnclickListener;

    public void setShakeOnclickListener(ShakeOnclickListener shakeOnclickListener) {
        this.shakeOnclickListener = shakeOnclickListener;
    }

    public static class ShakeGridViewAdapter extends ArrayAdapter<ShakeResource> {

        private List<ShakeResource> list;

        public ShakeGridViewAdapter(Context context, int resource, List<ShakeResource> list) {
            super(context, resource, list);
            this.list = list;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled cell when the grid supplies one, and inflates the item layout only
            // when convertView is null.
            if (convertView == null) {
                convertView = View.inflate(getContext(), R.layout.jf_layout_shake_anim_grid_item, null);
            }

            ImageView ivshakeView = convertView.findViewById(R.id.ivshakeview);
            TextView tvshakeView = convertView.findViewById(R.id.textview);
            // getItem and list.get read the same list, because ArrayAdapter keeps the list
            // reference passed to its constructor.
            tvshakeView.setText(getItem(position).name);
            //设置动画
            ivshakeView.setImageDrawable(list.get(position).drawable);
            // An animated drawable is started each time its cell is bound, so it plays while it is
            // on screen.
            if (list.get(position).drawable instanceof AnimationDrawable) {
                ((AnimationDrawable) list.get(position).drawable).start();
            }
            return convertView;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        //释放动画
        if (shakeResourceList == null) return;
        // Stops only drawables that are AnimationDrawables and still running; other drawables are
        // left untouched.
        for (int i = 0; i < shakeResourceList.size(); i++) {
            if (shakeResourceList.get(i).drawable instanceof AnimationDrawable && ((AnimationDrawable) shakeResourceList.get(i).drawable).isRunning()) {
                ((AnimationDrawable) shakeResourceList.get(i).drawable).stop();
            }
        }
    }
}
