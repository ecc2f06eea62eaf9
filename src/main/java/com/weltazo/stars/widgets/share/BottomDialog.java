/*
 * Builder for a dialog anchored at the bottom of the screen. The chained setters store a title,
 * the direction items run in, a cell layout and a listener; inflateMenu turns menu entries into
 * Items; show builds a new Dialog from that state each time it is called. Items accumulate across
 * inflateMenu calls, so inflating twice lists each entry twice. Tapping a cell reports its Item to
 * the listener and then closes that dialog.
 */
package com.weltazo.stars.widgets.share;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.weltazo.stars.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部弹出的分享面板，由菜单资源生成条目。
 */
public class BottomDialog {

    private final Context context;
    /**
     * Only grows; nothing here clears it.
     */
    private final List<Item> items = new ArrayList<>();
    private String title;
    /**
     * Defaults to 0, which gives the icon-above-title cell.
     */
    private int layout;
    /**
     * Defaults to 0, LinearLayout.HORIZONTAL, so items run side by side unless 1 is set.
     */
    private int orientation;
    private OnItemClickListener listener;

    public BottomDialog(Context context) {
        this.context = context;
    }

    /**
     * 1: each item is a row with its icon beside the title; otherwise the icon sits above it.
     */
    public BottomDialog layout(int layout) {
        this.layout = layout;
        return this;
    }

    public BottomDialog title(String title) {
        this.title = title;
        return this;
    }

    /**
     * The direction the items run in: LinearLayout.HORIZONTAL (0) or VERTICAL (1).
     */
    public BottomDialog orientation(int orientation) {
        this.orientation = orientation;
        return this;
    }

    /**
     * One Item per menu entry; its platform is the entry's id name (Wechat, WechatMoments, Copy).
     */
    public BottomDialog inflateMenu(int menuRes) {
        // The PopupMenu is never shown; it only supplies an empty Menu that MenuInflater can fill.
        Menu menu = new PopupMenu(context, null).getMenu();
        new MenuInflater(context).inflate(menuRes, menu);
        // Menu order is kept, so entry i becomes the i-th cell.
        for (int i = 0; i < menu.size(); i++) {
            MenuItem menuItem = menu.getItem(i);
            // Each entry needs an android:id, because getResourceEntryName throws for an id that
            // names no resource.
            items.add(new Item(menuItem.getItemId(), String.valueOf(menuItem.getTitle()), menuItem.getIcon(),
                    context.getResources().getResourceEntryName(menuItem.getItemId())));
        }
        return this;
    }

    public BottomDialog itemClick(OnItemClickListener listener) {
        this.listener = listener;
        return this;
    }

    public BottomDialog show() {
        // A new Dialog on every call, and each cell's closure dismisses this one, so calling show
        // twice opens two sheets.
        final Dialog dialog = new Dialog(context);
        // Placed before setContentView, which requestWindowFeature requires.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without a parent because it becomes the dialog's whole content.
        View root = inflater.inflate(R.layout.dialog_bottom, null);
        ((TextView) root.findViewById(R.id.tv_bottom_title)).setText(title);
        LinearLayout container = root.findViewById(R.id.ll_bottom_items);
        // The raw value is passed straight to setOrientation.
        container.setOrientation(orientation);
        for (final Item item : items) {
            LinearLayout cell = (LinearLayout) inflater.inflate(R.layout.item_bottom_dialog, container, false);
            // Layout 1 puts the icon beside the title; any other value, including the default 0,
            // stacks them.
            cell.setOrientation(layout == 1 ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
            ((ImageView) cell.findViewById(R.id.iv_item_icon)).setImageDrawable(item.getIcon());
            ((TextView) cell.findViewById(R.id.tv_item_title)).setText(item.getTitle());
            cell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener set, a tap still closes the sheet.
                    if (listener != null) {
                        listener.click(item);
                    }
                    dialog.dismiss();
                }
            });
            container.addView(cell);
        }
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        // A white background, bottom gravity and the screen-width layout make the dialog sit as a
        // full-width sheet on the bottom edge.
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(Utils.getScreenWidth(context), ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
        // Returns the builder, not the dialog, so the caller has no handle to close this sheet.
        return this;
    }
}
