package com.ef.thirdpartycomps.stickylistheaders;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

/**
 * A list whose items are grouped under section headers; the header of the section at the top
 * stays pinned over the list while its items scroll under it.
 */
public class StickyListHeadersListView extends FrameLayout {

    public interface OnHeaderClickListener {
        void onHeaderClick(StickyListHeadersListView l, View header, int itemPosition, long headerId, boolean currentlySticky);
    }

    public interface OnStickyHeaderOffsetChangedListener {
        void onStickyHeaderOffsetChanged(StickyListHeadersListView l, View header, int offset);
    }

    public interface OnStickyHeaderChangedListener {
        void onStickyHeaderChanged(StickyListHeadersListView l, View header, int itemPosition, long headerId);
    }

    private final ListView list;
    private StickyListHeadersAdapter adapter;
    private View stickyHeader;
    private long stickyHeaderId = Long.MIN_VALUE;
    private int stickyPosition = -1;
    private int stickyTopOffset;
    private boolean headersSticky = true;
    private boolean drawUnderStickyHeader = true;
    private OnHeaderClickListener headerClickListener;
    private OnStickyHeaderOffsetChangedListener offsetListener;
    private OnStickyHeaderChangedListener changedListener;
    private SectionAdapter sectionAdapter;

    public StickyListHeadersListView(Context context) {
        this(context, null);
    }

    public StickyListHeadersListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        list = new ListView(context);
        list.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                updateStickyHeader();
            }
        });
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** The adapter position of the item shown in list row listPosition (-1 for list headers). */
    private int itemPosition(int listPosition) {
        return listPosition - list.getHeaderViewsCount();
    }

    private boolean startsSection(int position) {
        return position == 0 || adapter.getHeaderId(position) != adapter.getHeaderId(position - 1);
    }

    private void updateStickyHeader() {
        if (adapter == null) {
            return;
        }
        int position = itemPosition(list.getFirstVisiblePosition());
        if (!headersSticky || position < 0 || position >= adapter.getCount()) {
            removeSticky();
            return;
        }
        long headerId = adapter.getHeaderId(position);
        if (headerId != stickyHeaderId || stickyHeader == null) {
            View old = stickyHeader;
            stickyHeader = adapter.getHeaderView(position, old, this);
            if (old != stickyHeader) {
                if (old != null) removeView(old);
                addView(stickyHeader, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                final View header = stickyHeader;
                header.setOnClickListener(v -> {
                    if (headerClickListener != null) {
                        headerClickListener.onHeaderClick(this, header, stickyPosition, stickyHeaderId, true);
                    }
                });
            }
            stickyHeaderId = headerId;
            stickyPosition = position;
            if (changedListener != null) {
                changedListener.onStickyHeaderChanged(this, stickyHeader, position, headerId);
            }
        }
        int offset = stickyTopOffset;
        int next = position + 1;
        View nextRow = list.getChildAt(1);
        if (next < adapter.getCount() && startsSection(next) && nextRow != null && stickyHeader.getHeight() > 0) {
            offset = Math.min(offset, nextRow.getTop() - stickyHeader.getHeight());
        }
        if (stickyHeader.getTranslationY() != offset) {
            stickyHeader.setTranslationY(offset);
            if (offsetListener != null) {
                offsetListener.onStickyHeaderOffsetChanged(this, stickyHeader, offset);
            }
        }
        list.setPadding(0, drawUnderStickyHeader ? 0 : stickyHeader.getHeight(), 0, 0);
    }

    private void removeSticky() {
        if (stickyHeader != null) {
            removeView(stickyHeader);
            stickyHeader = null;
            stickyHeaderId = Long.MIN_VALUE;
            stickyPosition = -1;
        }
    }

    public void setAdapter(StickyListHeadersAdapter adapter) {
        this.adapter = adapter;
        removeSticky();
        if (sectionAdapter != null) {
            sectionAdapter.inner.unregisterDataSetObserver(sectionAdapter.observer);
        }
        sectionAdapter = adapter == null ? null : new SectionAdapter(adapter);
        list.setAdapter(sectionAdapter);
    }

    /**
     * Each row is the item's view, below its section's header when it starts the section.
     */
    private class SectionAdapter extends BaseAdapter {
        final StickyListHeadersAdapter inner;
        DataSetObserver observer;

        SectionAdapter(StickyListHeadersAdapter inner) {
            this.inner = inner;
            inner.registerDataSetObserver(observer = new DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                    stickyHeaderId = Long.MIN_VALUE;
                    post(StickyListHeadersListView.this::updateStickyHeader);
                }

                @Override
                public void onInvalidated() {
                    notifyDataSetInvalidated();
                }
            });
        }

        @Override
        public int getCount() {
            return inner.getCount();
        }

        @Override
        public Object getItem(int position) {
            return inner.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return inner.getItemId(position);
        }

        @Override
        public int getViewTypeCount() {
            return inner.getViewTypeCount();
        }

        @Override
        public int getItemViewType(int position) {
            return inner.getItemViewType(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LinearLayout row = convertView instanceof LinearLayout && convertView.getTag() == SectionAdapter.class
                    ? (LinearLayout) convertView : null;
            View oldHeader = null;
            View oldItem = null;
            if (row == null) {
                row = new LinearLayout(getContext());
                row.setOrientation(LinearLayout.VERTICAL);
                row.setTag(SectionAdapter.class);
            } else {
                oldHeader = row.getChildCount() == 2 ? row.getChildAt(0) : null;
                oldItem = row.getChildAt(row.getChildCount() - 1);
                row.removeAllViews();
            }
            if (startsSection(position)) {
                final View header = inner.getHeaderView(position, oldHeader, row);
                final int itemPosition = position;
                header.setOnClickListener(v -> {
                    if (headerClickListener != null) {
                        headerClickListener.onHeaderClick(StickyListHeadersListView.this, header, itemPosition,
                                inner.getHeaderId(itemPosition), false);
                    }
                });
                row.addView(header);
            }
            row.addView(inner.getView(position, oldItem, row));
            return row;
        }
    }

    public void setSelection(int position) {
        list.setSelection(position + list.getHeaderViewsCount());
    }

    public void smoothScrollToPosition(int position) {
        list.smoothScrollToPosition(position + list.getHeaderViewsCount());
    }

    public int getFirstVisiblePosition() {
        return list.getFirstVisiblePosition();
    }

    /** The listener gets the adapter's own item view, not the row that holds it under its section header. */
    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        list.setOnItemClickListener(listener == null ? null : (parent, view, position, id) -> listener.onItemClick(parent,
                view.getTag() == SectionAdapter.class ? ((ViewGroup) view).getChildAt(((ViewGroup) view).getChildCount() - 1) : view,
                position, id));
    }

    public void setOnHeaderClickListener(OnHeaderClickListener listener) {
        this.headerClickListener = listener;
    }

    public void setOnStickyHeaderChangedListener(OnStickyHeaderChangedListener listener) {
        this.changedListener = listener;
    }

    public void setOnStickyHeaderOffsetChangedListener(OnStickyHeaderOffsetChangedListener listener) {
        this.offsetListener = listener;
    }

    public void setDrawingListUnderStickyHeader(boolean drawUnder) {
        this.drawUnderStickyHeader = drawUnder;
    }

    public void setAreHeadersSticky(boolean sticky) {
        this.headersSticky = sticky;
        updateStickyHeader();
    }

    public void setStickyHeaderTopOffset(int offset) {
        this.stickyTopOffset = offset;
    }

    public void setFastScrollEnabled(boolean enabled) {
        list.setFastScrollEnabled(enabled);
    }

    public void setFastScrollAlwaysVisible(boolean alwaysVisible) {
        list.setFastScrollAlwaysVisible(alwaysVisible);
    }

    public void addHeaderView(View view) {
        list.addHeaderView(view);
    }

    public void removeHeaderView(View view) {
        list.removeHeaderView(view);
    }
}
