/*
 * Shows a football match timeline as a RecyclerView list of TimelineBean rows. Each bean's type
 * picks one of several ViewHolder kinds in onCreateViewHolder, and onBindViewHolder hands the
 * position to that holder's bind, which reads the bean back out of the shared items list. Only the
 * two event-row holders fill in data: the minute, home and away event icons looked up in
 * eventIconResIds, and player names shown either as a single name or as an in/out pair. The other
 * holders show their inflated layout unchanged.
 */
package com.fentedex.news.football.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.news.football.data.TimelineBean;
import com.fentedex.news.football.data.TimelineItemData;
import com.galviza.britenex.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Declared over the raw RecyclerView.Adapter type, so holders arrive as RecyclerView.ViewHolder
 * and are cast back to TimelineViewHolder when bound.
 */
public class TimelineAdapter  extends RecyclerView.Adapter {

    /**
     * Rows to display, read by getItemCount, getItemViewType and every bind; callers fill this
     * list directly and must notify the adapter themselves, since nothing here does.
     */
    public List<TimelineBean> items = new ArrayList<>();

    public Context context;

    /**
     * Maps an event description string from TimelineItemData to a drawable resource id; the
     * constructor replaces this empty default with the caller's map, so both event-row holders
     * read the caller's instance.
     */
    public HashMap<String, Integer> eventIconResIds = new HashMap<>();

    public TimelineAdapter(Context context, HashMap<String, Integer> eventIconResIds) {
        this.context = context;
        this.eventIconResIds = eventIconResIds;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The bean's type is returned unchanged and becomes the viewType that onCreateViewHolder
        // switches on, so the meaning of each value is fixed by that switch.
        return items.get(position).type;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast always succeeds because every holder built in onCreateViewHolder extends
        // TimelineViewHolder; bind receives only the position and looks the bean up itself.
        TimelineViewHolder viewHolder = (TimelineViewHolder) holder;
        viewHolder.bind(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Each layout is inflated against parent with attachToRoot false, so it gets the parent's
        // layout params while RecyclerView does the attaching. Types 0, 1, 2, 3, 5, 7 and 8 have
        // their own holders; any other value, such as 4 or 6, falls to the default.
        RecyclerView.ViewHolder viewHolder;
        switch (viewType) {
            case 0:

                // 开场
                viewHolder = new StartViewHolder(LayoutInflater.from(context).inflate(R.layout.more_item_time_line_start, parent, false));
                break;

            case 1:

                viewHolder = new MediumViewHolder(LayoutInflater.from(context).inflate(R.layout.more_item_time_line_medium, parent, false));
                break;

            case 2:

                viewHolder = new EndViewHolder(LayoutInflater.from(context).inflate(R.layout.more_item_time_line_end, parent, false));
                break;

            case 3:

                // 正常顺序数据（带时间）
                viewHolder = new NormalViewHolder(LayoutInflater.from(context).inflate(R.layout.more_item_time_line_normal, parent, false));
                break;

            case 5:

                // 无时间顺序数据
                viewHolder = new NoTimeViewHolder(LayoutInflater.from(context).inflate(R.layout.more_item_time_line_no_time, parent, false));
                break;

            case 7:

                // 底部
                viewHolder = new FooterViewHolder(LayoutInflater.from(context).inflate(R.layout.more_item_time_line_footer, parent, false));
                break;

            case 8:

                // 占位数据
                viewHolder = new BlankViewHolder(LayoutInflater.from(context).inflate(R.layout.more_item_time_line_blank, parent, false));
                break;

            default:
                viewHolder = new UncertainViewHolder(LayoutInflater.from(context).inflate(R.layout.more_item_time_line_uncertain, parent, false));
        }
        return viewHolder;
    }

    /**
     * Common base for all rows; as an inner class each holder reads the adapter's items and
     * eventIconResIds directly, so bind needs nothing but the position.
     */
    public abstract class TimelineViewHolder extends RecyclerView.ViewHolder {

        public TimelineViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        public abstract void bind(int position);
    }

    /**
     * Holder for type 2; bind is empty, so the row is only the inflated layout.
     */
    public class EndViewHolder extends TimelineViewHolder {

        public EndViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        public void bind(int position) {
        }
    }

    /**
     * Holder for type 0; like the other static rows it binds nothing.
     */
    public class StartViewHolder extends TimelineViewHolder {

        public StartViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        public void bind(int position) {
        }
    }

    /**
     * Holder for type 1, with an empty bind.
     */
    public class MediumViewHolder extends TimelineViewHolder {

        public MediumViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        public void bind(int position) {
        }
    }

    /**
     * 用于正常比赛进行中的数据
     */
    public class NormalViewHolder extends TimelineViewHolder {

        /**
         * Views looked up once in the constructor for the type 3 layout; timeView is the only one
         * NoTimeViewHolder lacks.
         */
        public TextView homeNameView;
        public ImageView homeEventIcon;
        public TextView homeInView;
        public TextView homeOutView;
        public TextView timeView;
        public TextView awayNameView;
        public ImageView awayEventIcon;
        public TextView awayInView;
        public TextView awayOutView;

        public NormalViewHolder(@NonNull View itemView) {
            super(itemView);

            homeNameView = itemView.findViewById(R.id.tv_home_person_name);
            homeEventIcon = itemView.findViewById(R.id.iv_home_event_icon);
            homeInView = itemView.findViewById(R.id.tv_home_person_in);
            homeOutView = itemView.findViewById(R.id.tv_home_person_out);
            timeView = itemView.findViewById(R.id.tv_time);
            awayNameView = itemView.findViewById(R.id.tv_away_person_name);
            awayEventIcon = itemView.findViewById(R.id.iv_away_event_icon);
            awayInView = itemView.findViewById(R.id.tv_away_person_in);
            awayOutView = itemView.findViewById(R.id.tv_away_person_out);
        }

        @Override
        public void bind(int position) {
            // The bean's data must be a TimelineItemData or null, otherwise the cast below throws.
            TimelineBean bean = items.get(position);

            TimelineItemData data = (TimelineItemData) bean.data;
            // When data is null nothing below runs, so a recycled row keeps the text and
            // visibility left by the item it showed before.
            if (data != null) {

                // The minute gets a closing mark appended by string concatenation, so a minute of
                // 45 shows as 45‘.
                timeView.setText(data.getMinute()+"‘");

                // A non-null description selects the icon through eventIconResIds and shows it; a
                // null one hides the icon with GONE so it takes no space. The away side below
                // follows the same rule.
                if (data.getHomeEventDesc() != null) {
                    homeEventIcon.setVisibility(View.VISIBLE);
                    homeEventIcon.setImageResource(eventIconResIds.get(data.getHomeEventDesc()));
                } else {
                    homeEventIcon.setVisibility(View.GONE);
                }

                if (data.getAwayEventDesc() != null) {
                    awayEventIcon.setVisibility(View.VISIBLE);
                    awayEventIcon.setImageResource(eventIconResIds.get(data.getAwayEventDesc()));
                } else {
                    awayEventIcon.setVisibility(View.GONE);
                }

                // Player views are resolved in a fixed order: normal name, then player in, then
                // player out. The in and out checks hide the name view, so they win over it; for
                // example a bean with both a normal name and an in player ends with only the in
                // view shown. A normal name alone hides both in and out views.
                if (data.getHomePlayerNormal() != null) {
                    homeInView.setVisibility(View.GONE);
                    homeOutView.setVisibility(View.GONE);
                    homeNameView.setText(data.getHomePlayerNormal());
                    homeNameView.setVisibility(View.VISIBLE);
                } else {
                    homeNameView.setVisibility(View.GONE);
                }

                if (data.getHomePlayerIn() != null) {
                    homeNameView.setVisibility(View.GONE);
                    homeInView.setText(data.getHomePlayerIn());
                    homeInView.setVisibility(View.VISIBLE);
                } else {
                    homeInView.setVisibility(View.GONE);
                }

                if (data.getHomePlayerOut() != null) {
                    homeNameView.setVisibility(View.GONE);
                    homeOutView.setText(data.getHomePlayerOut());
                    homeOutView.setVisibility(View.VISIBLE);
                } else {
                    homeOutView.setVisibility(View.GONE);
                }

                // The away side repeats the home rules against its own three views.
                if (data.getAwayPlayerNormal() != null) {
                    awayInView.setVisibility(View.GONE);
                    awayOutView.setVisibility(View.GONE);
                    awayNameView.setText(data.getAwayPlayerNormal());
                    awayNameView.setVisibility(View.VISIBLE);
                } else {
                    awayNameView.setVisibility(View.GONE);
                }

                if (data.getAwayPlayerIn() != null) {
                    awayNameView.setVisibility(View.GONE);
                    awayInView.setText(data.getAwayPlayerIn());
                    awayInView.setVisibility(View.VISIBLE);
                } else {
                    awayInView.setVisibility(View.GONE);
                }

                if (data.getAwayPlayerOut() != null) {
                    awayNameView.setVisibility(View.GONE);
                    awayOutView.setText(data.getAwayPlayerOut());
                    awayOutView.setVisibility(View.VISIBLE);
                } else {
                    awayOutView.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * 用于无时间的数据
     */
    public class NoTimeViewHolder extends TimelineViewHolder {

        /**
         * Same view set as NormalViewHolder minus the time, found by the same ids in the type 5
         * layout.
         */
        public TextView homeNameView;
        public ImageView homeEventIcon;
        public TextView homeInView;
        public TextView homeOutView;
        public TextView awayNameView;
        public ImageView awayEventIcon;
        public TextView awayInView;
        public TextView awayOutView;

        public NoTimeViewHolder(@NonNull View itemView) {
            super(itemView);

            homeNameView = itemView.findViewById(R.id.tv_home_person_name);
            homeEventIcon = itemView.findViewById(R.id.iv_home_event_icon);
            homeInView = itemView.findViewById(R.id.tv_home_person_in);
            homeOutView = itemView.findViewById(R.id.tv_home_person_out);
            awayNameView = itemView.findViewById(R.id.tv_away_person_name);
            awayEventIcon = itemView.findViewById(R.id.iv_away_event_icon);
            awayInView = itemView.findViewById(R.id.tv_away_person_in);
            awayOutView = itemView.findViewById(R.id.tv_away_person_out);
        }

        @Override
        public void bind(int position) {
            // Bound exactly like NormalViewHolder except that no minute is written; the same
            // null-data and cast rules apply.
            TimelineBean bean = items.get(position);

            TimelineItemData data = (TimelineItemData) bean.data;
            if (data != null) {

                // Here the image is set before the icon is made visible; the end state matches the
                // type 3 row either way.
                if (data.getHomeEventDesc() != null) {
                    homeEventIcon.setImageResource(eventIconResIds.get(data.getHomeEventDesc()));
                    homeEventIcon.setVisibility(View.VISIBLE);
                } else {
                    homeEventIcon.setVisibility(View.GONE);
                }

                if (data.getAwayEventDesc() != null) {
                    awayEventIcon.setImageResource(eventIconResIds.get(data.getAwayEventDesc()));
                    awayEventIcon.setVisibility(View.VISIBLE);
                } else {
                    awayEventIcon.setVisibility(View.GONE);
                }

                // Same precedence as the type 3 row: the later in and out checks hide the normal
                // name view when either player is present.
                if (data.getHomePlayerNormal() != null) {
                    homeInView.setVisibility(View.GONE);
                    homeOutView.setVisibility(View.GONE);
                    homeNameView.setText(data.getHomePlayerNormal());
                    homeNameView.setVisibility(View.VISIBLE);
                } else {
                    homeNameView.setVisibility(View.GONE);
                }

                if (data.getHomePlayerIn() != null) {
                    homeNameView.setVisibility(View.GONE);
                    homeInView.setText(data.getHomePlayerIn());
                    homeInView.setVisibility(View.VISIBLE);
                } else {
                    homeInView.setVisibility(View.GONE);
                }

                if (data.getHomePlayerOut() != null) {
                    homeNameView.setVisibility(View.GONE);
                    homeOutView.setText(data.getHomePlayerOut());
                    homeOutView.setVisibility(View.VISIBLE);
                } else {
                    homeOutView.setVisibility(View.GONE);
                }

                if (data.getAwayPlayerNormal() != null) {
                    awayInView.setVisibility(View.GONE);
                    awayOutView.setVisibility(View.GONE);
                    awayNameView.setText(data.getAwayPlayerNormal());
                    awayNameView.setVisibility(View.VISIBLE);
                } else {
                    awayNameView.setVisibility(View.GONE);
                }

                if (data.getAwayPlayerIn() != null) {
                    awayNameView.setVisibility(View.GONE);
                    awayInView.setText(data.getAwayPlayerIn());
                    awayInView.setVisibility(View.VISIBLE);
                } else {
                    awayInView.setVisibility(View.GONE);
                }

                if (data.getAwayPlayerOut() != null) {
                    awayNameView.setVisibility(View.GONE);
                    awayOutView.setText(data.getAwayPlayerOut());
                    awayOutView.setVisibility(View.VISIBLE);
                } else {
                    awayOutView.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * 底部Holder
     */
    public class FooterViewHolder extends TimelineViewHolder {

        /**
         * Holder for type 7; binds nothing.
         */
        public FooterViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        public void bind(int position) {
        }
    }

    /**
     * 占位数据Holder
     */
    public class BlankViewHolder extends TimelineViewHolder {

        /**
         * Holder for type 8; binds nothing.
         */
        public BlankViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        public void bind(int position) {
        }
    }

    /**
     * 不确定数据Holder
     */
    public class UncertainViewHolder extends TimelineViewHolder {

        /**
         * Holder for every unlisted type, showing its own layout with no binding.
         */
        public UncertainViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        public void bind(int position) {
        }
    }
}
