/*
 * Binds a list of alert records to rows of a RecyclerView. Each row shows when the alert opened,
 * its location, position, resident, device type and a fall-risk icon. Colours, status text and one
 * or two action buttons are picked from the alert's state and from whether the current user's id
 * matches the alert's employee id. onBindViewHolder does all per-row work on a reused
 * InternalViewHolder, so any view property it changes carries over from the previous row unless
 * every path sets it. Taps on the buttons and the title go to the listener given to
 * setOnItemClickListener.
 */
package com.dravovia.notify.ui.dashboard.homepage;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravovia.common.util.DateUtils;
import com.dravovia.notify.R;
import com.dravovia.notify.chatkit.utils.DateFormatter;
import com.dravovia.notify.model.AlertModel;
import com.dravovia.notify.model.User;
import com.dravovia.notify.util.DataUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class AlertAdaptor extends RecyclerView.Adapter<AlertAdaptor.InternalViewHolder> {

    private final LayoutInflater layoutInflater;
    /**
     * Held by reference, not copied; getItem and getItemCount read it directly, so changes made by
     * the caller appear after a notify call.
     */
    private final List<AlertModel> data;
    private final Context context;
    /**
     * Only its id is read, compared with each alert's employee id to choose between the own and
     * other-user layouts for states 2, 3 and 5.
     */
    private final User user;

    // listeners
    private AlertAdaptor.OnItemClickListener onItemClickListener;

    // currently selected item
    private int currentCheckedItemPosition;


    /**
     * The inflater is taken from the given context once and reused for every row created.
     */
    public AlertAdaptor(Context context, List<AlertModel> data, User user) {
        this.layoutInflater = LayoutInflater.from(context);
        this.context = context;
        this.data = data;
        this.user = user;
        currentCheckedItemPosition = -1; // default value represents no selected item
    }

    /**
     * Has no bounds check of its own; a position outside 0..size-1 throws from List.get.
     */
    public AlertModel getItem(int location) {
        return data.get(location);
    }

    @Override
    public InternalViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView attaches the row itself, while passing the parent
        // still gives the row its layout params.
        return new InternalViewHolder(layoutInflater.inflate(R.layout.layout_message, parent, false));
    }

    @Override
    public void onBindViewHolder(InternalViewHolder holder, final int position) {

        // Starting from the current time means a timeOpened string that fails to parse shows as
        // today at the current clock time, rather than leaving date null.
        Date date = new Date();
        try {
            date = DateUtils.stringToDate(getItem(position).getTimeOpened(), DateFormatter.Template.INITIAL.get());
        } catch (ParseException e) {
            Log.e("Exception", e.toString());
        }
        // The yyyy-MM-dd string is the form passed to DataUtil.IsYesterday, and MM/dd/yyyy is the
        // label for older days; both use the default locale and time zone.
        SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat MD = new SimpleDateFormat("MM/dd/yyyy");
        try {
            // Today is tested before yesterday, and any other day falls back to the numeric date.
            // If the test throws ParseException, tv_timeday is not set in this bind and keeps its
            // earlier text.
            if (DateUtils.IsToday(date)) {
                holder.tv_timeday.setText(context.getString(R.string.today));
            } else if (DataUtil.IsYesterday(yearFormat.format(date))) {
                holder.tv_timeday.setText(context.getString(R.string.yesterday));
            } else {
                holder.tv_timeday.setText(MD.format(date));
            }
        } catch (ParseException e) {
            Log.e("Exception", e.toString());
        }


        // Uses the same parsed date, so a parse failure also shows the current clock time here.
        holder.tv_time.setText(DateUtils.msgTimehh(date, false));
        holder.tvtitle.setText(getItem(position).getLocationName());
        holder.tv_position.setText(getItem(position).getNear());
        holder.tv_person.setText(getItem(position).getResident());
        holder.tv_device.setText(getItem(position).getType());
        // Reset to GONE first because holders are reused; otherwise a row without fall risk would
        // keep the icon from an earlier fall-risk row.
        holder.iv_fall_risk.setVisibility(View.GONE);
        if(getItem(position).isFallRiskResident()){
            holder.iv_fall_risk.setVisibility(View.VISIBLE);
        }

        // Each lambda captures this bind's position. The escort flag is false for the main button
        // and true for the escort button, which lets one listener method tell the two apart. The
        // id passed is getItemId, which equals the position.
        holder.btn_operating.setOnClickListener(v -> onItemClickListener.onItemClick(v, position, getItemId(position), false));

        holder.btn_operating_2.setOnClickListener(v -> onItemClickListener.onItemClick(v, position, getItemId(position), true));

        // A title tap passes only the position, so the listener looks up the alert itself.
        holder.tvtitle.setOnClickListener(v -> onItemClickListener.onLocationClick(position));
        String note = getItem(position).getCommType();
        TextView tvUnderline = holder.tvtitle;
        final Resources res = context.getResources();
        // The comm type picks the title style. "link" gives blue, and "phone_number" or
        // "sip_number" give green, each underlined. Null, empty or any other value gives gray.
        // OR-ing the flag adds only the underline bit.
        if (!TextUtils.isEmpty(note) && TextUtils.equals(note, "link")) {
            tvUnderline.setTextColor(res.getColor(R.color.blue773));
            tvUnderline.setPaintFlags(tvUnderline.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        } else if (!TextUtils.isEmpty(note) && TextUtils.equals(note, "phone_number")) {
            tvUnderline.setTextColor(res.getColor(R.color.green62));
            tvUnderline.setPaintFlags(tvUnderline.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        } else if (!TextUtils.isEmpty(note) && TextUtils.equals(note, "sip_number")) {
            tvUnderline.setTextColor(res.getColor(R.color.green62));
            tvUnderline.setPaintFlags(tvUnderline.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        } else {
            tvUnderline.setTextColor(res.getColor(R.color.gray));
            // Only the underline set by the branches above is cleared; other paint flags stay.
            tvUnderline.setPaintFlags(tvUnderline.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
        }


        // Holders are reused; only the escorted row below disables the button.
        holder.btn_operating.setEnabled(true);
        // Branches are tried in order on the state value. A state other than 1, 2, 3 or 5 matches
        // none, so rl_show, tv_from, ll_color and both buttons keep what the previous bind set on
        // this holder. In state 1 the escort button is always hidden. A workflow of exactly "no
        // action" gives a white row with the main button gone.
        if (getItem(position).getState() == 1) {//红色的
            if (getItem(position).getWorkflow().equals("no action")) {
                holder.rl_show.setBackgroundColor(res.getColor(R.color.white));
                holder.btn_operating.setVisibility(View.GONE);
                holder.btn_operating.setText(res.getString(R.string.take));
                holder.tv_from.setText(res.getString(R.string.configured_for_no_action));
            } else {
                if (getItem(position).isLoitering()) {
                    holder.rl_show.setBackgroundColor(res.getColor(R.color.yello88));
                } else {
                    holder.rl_show.setBackgroundColor(res.getColor(R.color.red75));
                }
                holder.btn_operating.setVisibility(View.VISIBLE);
                holder.btn_operating.setText(res.getString(R.string.take));
                holder.tv_from.setText(res.getString(R.string.not_yet_taken));
            }
            holder.btn_operating.setTextColor(res.getColor(R.color.white));
            holder.btn_operating.setBackground(res.getDrawable(R.drawable.bg_btna_green));
            holder.ll_color.setBackgroundColor(res.getColor(R.color.red_color_picker));
            holder.btn_operating_2.setVisibility(View.INVISIBLE);

        } else if (getItem(position).getState() == 2) {
            // The row counts as the user's own only when an employee name is present and the
            // employee id equals the user's id. An own row gets the untake button, and the escort
            // button shows only for linked-lab alerts.
            if (getItem(position).getEmployeeName() != null && getItem(position).getEmployeeId().equals(user.getId())) {// taken by the current user
                if (getItem(position).getWorkflow().equals("no action")) {
                    holder.rl_show.setBackgroundColor(res.getColor(R.color.white));
                } else {
                    if (!getItem(position).isLoitering()) {
                        holder.rl_show.setBackgroundColor(res.getColor(R.color.red75));
                    } else {
                        holder.rl_show.setBackgroundColor(res.getColor(R.color.yello88));
                    }
                }
                holder.tv_from.setText(res.getString(R.string.taken_by) + " " + getItem(position).getEmployeeName());
                holder.btn_operating.setVisibility(View.VISIBLE);
                holder.btn_operating.setText(res.getString(R.string.untake));
                holder.btn_operating.setTextColor(res.getColor(R.color.white));
                holder.btn_operating.setBackground(res.getDrawable(R.drawable.bg_btn_untake));
                if (getItem(position).isLinkLab()) { // linked lab alerts show the escort button
                    holder.btn_operating_2.setVisibility(View.VISIBLE);
                } else {
                    holder.btn_operating_2.setVisibility(View.INVISIBLE);
                }
            } else {
                // For another user's alert the colour comes from the type text: an exact "Door"
                // first, then any type containing "Loitering", then "Breach", and blue for the
                // rest. For example, "Door Loitering" is not exactly "Door", so it is yellow. Both
                // buttons are hidden.
                if (getItem(position).getType().equals("Door")) {
                    holder.rl_show.setBackgroundColor(res.getColor(R.color.white));
                } else if (getItem(position).getType().contains("Loitering")) {
                    holder.rl_show.setBackgroundColor(res.getColor(R.color.yello88));
                } else if (getItem(position).getType().contains("Breach")) {
                    holder.rl_show.setBackgroundColor(res.getColor(R.color.red75));
                } else {
                    holder.rl_show.setBackgroundColor(res.getColor(R.color.blue31));
                }
                holder.tv_from.setText(res.getString(R.string.taken_by) + " " + getItem(position).getEmployeeName());
                holder.btn_operating_2.setVisibility(View.INVISIBLE);
                holder.btn_operating.setVisibility(View.INVISIBLE);
            }
            holder.ll_color.setBackgroundColor(res.getColor(R.color.orange_color_picker));

        } else if (getItem(position).getState() == 3 && getItem(position).getEmployeeId().equals(user.getId())) {
            // The user's own state-3 row offers the complete button; the row is green for
            // linked-lab alerts and yellow otherwise.
            if (getItem(position).isLinkLab()) {
                holder.rl_show.setBackgroundColor(res.getColor(R.color.green_color_picker));
            } else {
                holder.rl_show.setBackgroundColor(res.getColor(R.color.yello88));
            }


            holder.tv_from.setText(res.getString(R.string.close_by) + getItem(position).getEmployeeName());
            holder.ll_color.setBackgroundColor(res.getColor(R.color.green_color_picker));
            holder.btn_operating.setVisibility(View.VISIBLE);
            holder.btn_operating.setTextColor(res.getColor(R.color.white));
            holder.btn_operating.setText(res.getString(R.string.complete));
            holder.btn_operating.setBackground(res.getDrawable(R.drawable.bg_btn_com));
            holder.btn_operating_2.setVisibility(View.INVISIBLE);

        } else if (getItem(position).getState() == 3 && !getItem(position).getEmployeeId().equals(user.getId())) {

            // For another user's state-3 row, a type containing "Breach" gives red and every other
            // type yellow. The main button is hidden, although its background is still set.
            if (getItem(position).getType().contains("Loitering")) {
                holder.rl_show.setBackgroundColor(res.getColor(R.color.yello88));
            } else if (getItem(position).getType().contains("Breach")) {
                holder.rl_show.setBackgroundColor(res.getColor(R.color.red75));
            } else {
                holder.rl_show.setBackgroundColor(res.getColor(R.color.yello88));
            }

            holder.tv_from.setText(res.getString(R.string.close_by) + getItem(position).getEmployeeName());
            holder.ll_color.setBackgroundColor(res.getColor(R.color.green_color_picker));
            holder.btn_operating.setVisibility(View.INVISIBLE);
            holder.btn_operating.setBackground(res.getDrawable(R.drawable.bg_btn_green));
            holder.btn_operating_2.setVisibility(View.INVISIBLE);

        } else if (getItem(position).getState() == 5 && getItem(position).getEmployeeId().equals(user.getId())) {
            // State 5 differs from state 3 in two ways: it shows the escorted_by text, and the
            // owner sees the complete button visible but disabled. "Breach" types are red and all
            // others yellow.
            if (getItem(position).getType().contains("Breach")) {
                holder.rl_show.setBackgroundColor(res.getColor(R.color.red75));
            } else {
                holder.rl_show.setBackgroundColor(res.getColor(R.color.yello88));
            }
            holder.tv_from.setText(res.getString(R.string.escorted_by) + getItem(position).getEmployeeName());
            holder.ll_color.setBackgroundColor(res.getColor(R.color.green_color_picker));
            holder.btn_operating.setVisibility(View.VISIBLE);
            holder.btn_operating.setTextColor(res.getColor(R.color.white));
            holder.btn_operating.setText(res.getString(R.string.complete));
            holder.btn_operating.setEnabled(false);
            holder.btn_operating.setBackground(res.getDrawable(R.drawable.bg_btn_untake));
            holder.btn_operating_2.setVisibility(View.INVISIBLE);
        } else if (getItem(position).getState() == 5 && !getItem(position).getEmployeeId().equals(user.getId())) {

            if (getItem(position).getType().contains("Breach")) {
                holder.rl_show.setBackgroundColor(res.getColor(R.color.red75));
            } else {
                holder.rl_show.setBackgroundColor(res.getColor(R.color.yello88));
            }

            holder.tv_from.setText(res.getString(R.string.escorted_by) + getItem(position).getEmployeeName());
            holder.ll_color.setBackgroundColor(res.getColor(R.color.green_color_picker));
            holder.btn_operating.setVisibility(View.INVISIBLE);
            holder.btn_operating.setBackground(res.getDrawable(R.drawable.bg_btn_green));
            holder.btn_operating_2.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setDefaultCheckedItemPosition(int position) {
        currentCheckedItemPosition = position;
    }

    public int getCheckedItemPosition() {
        return currentCheckedItemPosition;
    }

    /**
     * Stores the position, then redraws every row through notifyDataSetChanged. onBindViewHolder
     * never reads the stored position; only getCheckedItemPosition returns it.
     */
    public void check(int position) {
        setDefaultCheckedItemPosition(position);
        AlertAdaptor.this.notifyDataSetChanged();
    }

    // listener setter
    public void setOnItemClickListener(AlertAdaptor.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Ids are plain positions, so the same alert gets a new id after an insert or removal above
     * it.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * onItemClick receives the tapped view, the row position, its id (equal to the position) and
     * whether the escort button was the one tapped. onLocationClick receives the position of a
     * title tap.
     */
    public interface OnItemClickListener {
        void onItemClick(View v, int position, long id, boolean escort);

        void onLocationClick(int position);
    }

    public class InternalViewHolder extends RecyclerView.ViewHolder {

        private final TextView tvtitle;
        private final TextView tv_from;
        private final TextView tv_device;
        private final TextView tv_person;
        private final TextView tv_position;
        private final TextView tv_timeday;
        private final TextView tv_time;
        private final Button btn_operating;
        private final LinearLayout ll_color;
        private final LinearLayout ll_show;
        private final RelativeLayout rl_show;
        private final ImageView iv_time;
        private final ImageView iv_per;
        private final ImageView iv_loc;
        private final ImageView iv_fall_risk;
        private final Button btn_operating_2;


        /**
         * Looks up each view once per holder so that binding does not search the view tree. The
         * escort button is found under btn_escort and stored as btn_operating_2.
         */
        public InternalViewHolder(View itemView) {
            super(itemView);
            tvtitle = itemView.findViewById(R.id.tv_title);
            tv_from = itemView.findViewById(R.id.tv_from);
            tv_device = itemView.findViewById(R.id.tv_device);
            tv_person = itemView.findViewById(R.id.tv_person);
            tv_position = itemView.findViewById(R.id.tv_position);
            tv_timeday = itemView.findViewById(R.id.tv_timeday);
            tv_time = itemView.findViewById(R.id.tv_time);
            btn_operating = itemView.findViewById(R.id.btn_operating);
            ll_color = itemView.findViewById(R.id.ll_color);
            ll_show = itemView.findViewById(R.id.ll_show);
            rl_show = itemView.findViewById(R.id.rl_show);
            iv_time = itemView.findViewById(R.id.iv_time);
            iv_per = itemView.findViewById(R.id.iv_per);
            iv_loc = itemView.findViewById(R.id.iv_loc);
            iv_fall_risk = itemView.findViewById(R.id.iv_fall_risk);
            btn_operating_2 = itemView.findViewById(R.id.btn_escort);
        }
    }
}
