/*
 * Arc menu item that shows an icon loaded from the app account image folder, with a round count
 * badge pinned to its top-right corner. The badge text is the only place the count is stored: each
 * operation parses that text, changes it, writes it back and then sets visibility, so the badge
 * shows only while the count is above zero. Changes are reported through the inherited listener as
 * deltas, not totals.
 */
package com.ef.frame.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.res.ResourcesCompat;

import com.core.xml.StubObject;
import com.ef.frame.arcmenu.item.ArcMenuSimpleSuperscriptItem;
import com.ef.frame.tabbar.CircleTextView;
import com.ef.frame.utils.EFAppAccountUtils;
import com.ef.thirdpartycomps.R;

public class EFArcMenuSuperScriptItem extends ArcMenuSimpleSuperscriptItem {
    private ImageView imageView;
    private CircleTextView circleTextView;

    public EFArcMenuSuperScriptItem(Context context, StubObject theMeneObj) {
        super(context);

        imageView = new ImageView(context);
        String menuIcon = theMeneObj.getString("menuIcon","");
        // The file name comes from the menuIcon entry; if the file is missing or cannot be
        // decoded, createFromPath returns null and the image view stays empty.
        String imagePath = EFAppAccountUtils.getAppAccountImagePath() + "/" + menuIcon;
        Drawable drawable = Drawable.createFromPath(imagePath);
        imageView.setImageDrawable(drawable);
        RelativeLayout.LayoutParams imageViewLayParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        imageView.setLayoutParams(imageViewLayParams);
        addView(imageView);

        circleTextView = new CircleTextView(context);

        circleTextView.setBackgroundColor( ResourcesCompat.getColor(context.getResources(),R.color.common_primary_color,null));
        RelativeLayout.LayoutParams circleTextViewLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        circleTextViewLp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        circleTextViewLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        circleTextView.setGravity(Gravity.CENTER);

        circleTextView.setTextColor(ResourcesCompat.getColor(context.getResources(),com.ef.mobilemanager.R.color.ef_white,null));
        circleTextView.setLayoutParams(circleTextViewLp);
        circleTextView.setTextSize(13);
        // The badge starts at "0", so it is hidden until a positive number is added.
        circleTextView.setText("0");
        setCircleTextViewVisibility();
        addView(circleTextView);
    }

    @Override
    public void superscriptAddNumber(int number) {
        int firstNum = 0;
        try
        {
            // If the text cannot be parsed, the count restarts from 0; for example, text "x" plus
            // 3 becomes "3".
            firstNum = Integer.parseInt(circleTextView.getText().toString());
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        // No lower bound is applied: a count of 2 plus -5 gives -3, which is stored and hidden.
        firstNum += number;
        circleTextView.setText(String.valueOf(firstNum));
        setCircleTextViewVisibility();

        // The listener receives the delta that was passed in, not the new total.
        if (arcMenuSuperscriptItemListener != null) {
            arcMenuSuperscriptItemListener.onSuperscriptItemAddNumber(number);
        }
    }

    @Override
    public int getSuperscriptNumber() {
        int lastNumber = 0;
        try {
            lastNumber = Integer.parseInt(circleTextView.getText().toString());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return lastNumber;
    }


    @Override
    public void clearSuperscriptNumber() {
        // Adding the negative of the current count brings it back to 0; for example, a count of 5
        // adds -5, hides the badge and reports -5 to the listener.
        int number = -getSuperscriptNumber();
        superscriptAddNumber(number);
    }

    private void setCircleTextViewVisibility() {
        try {
            // Zero, negative and unparsable values all hide the badge.
            if (Integer.parseInt(circleTextView.getText().toString()) > 0) {
                circleTextView.setVisibility(View.VISIBLE);
            } else {
                circleTextView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            circleTextView.setVisibility(View.GONE);
        }
    }
}
