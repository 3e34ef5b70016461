/*
 * Shows channels in a bottom sheet as wrapping rows of tags that can be reordered by dragging or
 * tapped to choose one. The list comes from the arguments and is handed to the drag adapter; when
 * a drag ends, that same list object goes to the move listener. Tapping a channel reports its
 * position and closes the sheet, and the close icon just closes it. onStart makes the sheet
 * container transparent and sets its peek height to the screen height so it opens at full height.
 */
package com.landalin.cscecstudy.fragment;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.landalin.cscecstudy.adapter.ChannelManagerDragAdapter;
import com.landalin.cscecstudynews.model.AQ_XXQA_JZCM_FL;
import com.landalin.mobilestudy.R;
import com.pf.utilcode.util.LogUtils;
import com.pf.utilcode.util.ScreenUtils;

import java.util.ArrayList;

/**
 * @description 栏目管理弹框
 */
public class StudyChannelManagerFragment extends BottomSheetDialogFragment {

    // 频道列表
    private ArrayList<AQ_XXQA_JZCM_FL> channelList;
    /**
     * Holds the list read from the arguments; the adapter gets this same object, and it is what
     * the move listener receives.
     */
    private RecyclerView recyclerView;
    private ImageView ivClose;

    private OnChannelMoveListener onChannelMoveListener;
    private OnChannelClickListener onChannelClickListener;

    /**
     * AQ_XXQA_JZCM_FL must be Parcelable for it to go into the bundle.
     */
    public static StudyChannelManagerFragment newInstance(ArrayList<AQ_XXQA_JZCM_FL> data) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("data", data);
        StudyChannelManagerFragment f = new StudyChannelManagerFragment();
        f.setArguments(bundle);
        return f;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cstudy_fragment_channel_manager, container, false);
        initViews(view);
        return view;
    }

    private void initViews(View view) {
        // getArguments() is dereferenced without a check, so the fragment must be created through
        // newInstance.
        channelList = getArguments().getParcelableArrayList("data");
        recyclerView = view.findViewById(R.id.recyclerView);
        ivClose = view.findViewById(R.id.iv_close);

        // FlexDirection.ROW lays channels left to right and wraps them onto new lines when a row
        // fills.
        recyclerView.setLayoutManager(new FlexboxLayoutManager(getActivity(), FlexDirection.ROW));

        ChannelManagerDragAdapter adapter = new ChannelManagerDragAdapter(channelList);
        OnItemDragListener onItemDragListener = new OnItemDragListener() {

            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
                //开始拖动，置灰
                LogUtils.e("onItemDragStart");
                // Only the greying is skipped for position 0; dragging is not blocked here, and
                // drag end still runs its fade back to white.
                if (pos == 0) {
                    return;
                }
                BaseViewHolder baseHolder = (BaseViewHolder) viewHolder;
                // Fades the background from white to light grey over 300 ms; onItemDragEnd runs
                // the reverse.
                ValueAnimator animator = ValueAnimator.ofArgb(Color.WHITE, Color.rgb(245, 245, 245));
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        baseHolder.itemView.setBackgroundColor((Integer) animation.getAnimatedValue());
                    }
                });
                animator.setDuration(300);
                animator.start();
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
                LogUtils.e("move from: " + source.getAdapterPosition() + " to: " + target.getAdapterPosition());
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                LogUtils.e("drag end");
                BaseViewHolder baseHolder = (BaseViewHolder) viewHolder;
                ValueAnimator animator = ValueAnimator.ofArgb(Color.rgb(245, 245, 245), Color.WHITE);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        baseHolder.itemView.setBackgroundColor((Integer) animation.getAnimatedValue());
                    }
                });
                animator.setDuration(300);
                animator.start();

                // The listener gets the whole list rather than the from and to positions.
                if (onChannelMoveListener != null)
                    onChannelMoveListener.channelMove(channelList);
            }
        };
        adapter.getDraggableModule().setDragEnabled(true);
        adapter.getDraggableModule().setOnItemDragListener(onItemDragListener);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The sheet closes on a tap only when a click listener is set; without one the tap
                // does nothing.
                if (onChannelClickListener != null) {
                    onChannelClickListener.channelClickListener(position);
                    dismiss();
                }
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
        // design_bottom_sheet is the Material container that wraps this fragment's view inside the
        // dialog.
        FrameLayout bottomSheet = dialog.getDelegate().findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            bottomSheet.setBackgroundColor(getResources().getColor(R.color.ef_transparent));
            BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
            // A peek height equal to the screen height makes the sheet show fully instead of half
            // collapsed.
            behavior.setPeekHeight(ScreenUtils.getScreenHeight());
        }
    }

    /**
     * Listeners are read when an event fires, so setting them any time before the first drag or
     * tap is enough.
     */
    public void setOnChannelMoveListener(OnChannelMoveListener onChannelMoveListener) {
        this.onChannelMoveListener = onChannelMoveListener;
    }

    public void setOnChannelClickListener(OnChannelClickListener onChannelClickListener) {
        this.onChannelClickListener = onChannelClickListener;
    }

    public interface OnChannelMoveListener {
        void channelMove(ArrayList<AQ_XXQA_JZCM_FL> arrayList);
    }

    public interface OnChannelClickListener {
        void channelClickListener(int position);
    }
}
