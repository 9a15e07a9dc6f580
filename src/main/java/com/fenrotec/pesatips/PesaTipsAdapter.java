/*
 * Fills a RecyclerView from one mixed list of Admob or Facebook native ads, DayData summary rows
 * and TipData tip rows. getItemViewType picks a type from the item's class, onCreateViewHolder
 * inflates the ad layout or the shared tip layout, and onBindViewHolder casts the item back and
 * fills the row. Binding reads MainActivity's selBottomInd, admin and subscribedDays, so changes
 * to them show only after rows are rebound.
 */
package com.fenrotec.pesatips;

import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrotec.data.DayData;
import com.fenrotec.data.PesaTipsMatch;
import com.fenrotec.data.TipData;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.ArrayList;
import java.util.List;

public class PesaTipsAdapter extends RecyclerView.Adapter<PesaTipsAdapter.MyViewHolder> {
    /**
     * The caller's list is stored by reference, so changes to it appear once the adapter is
     * notified.
     */
    ArrayList<Object> pesaTipsMatches;
    MainActivity mainActivity;

    private static final int UNIFIED_NATIVE_AD_VIEW_TYPE = 10000;
    private static final int DAY_DATA_VIEW_TYPE = 11000;

    PesaTipsAdapter(MainActivity mainActivity, ArrayList<Object> pesaTipsMatches) {
        this.pesaTipsMatches = pesaTipsMatches;
        this.mainActivity = mainActivity;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView time, match, stake, odds, pick, result, profit;

        public View view, innerView;

        private NativeAdView admobCont;
        private NativeAdLayout fanCont;

        /**
         * Ad rows look up only the two ad containers and other rows only the TextViews, so each
         * bind branch must touch just the fields its type set.
         */
        public MyViewHolder(View view, int viewType) {
            super(view);
            this.view = view;
            // innerView is the same view as view, so a background set through one replaces one set
            // through the other, as the tip branch's black or white does to its earlier whitish
            // color.
            innerView = view;
            if (viewType == UNIFIED_NATIVE_AD_VIEW_TYPE) {
                admobCont = view.findViewById(R.id.admob_native_ad_container);
                fanCont = this.view.findViewById(R.id.fan_native_ad_container);
            } else {
                result = view.findViewById(R.id.result);
                time = view.findViewById(R.id.date);
                match = view.findViewById(R.id.match);
                stake = view.findViewById(R.id.stake);
                odds = view.findViewById(R.id.odds);
                pick = view.findViewById(R.id.pick);
                profit = view.findViewById(R.id.profit);
            }
        }

        public NativeAdView getAdmobCont() {
            return admobCont;
        }

        public NativeAdLayout getFanCont() {
            return fanCont;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position, @NonNull List<Object> payloads) {
        // The default super implementation forwards to the two-argument onBindViewHolder, so
        // payload updates rebind the whole row.
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // if conditions for different types of view holders
        if (viewType == UNIFIED_NATIVE_AD_VIEW_TYPE) {
            // Inflate the layout for a native ad item.
            View nativeAdView = LayoutInflater.from(mainActivity).inflate(R.layout.native_ad_layout,
                    new LinearLayout(mainActivity), false);
            // The ad layout is inflated against a throwaway LinearLayout with attachToRoot false,
            // giving it layout params without adding it anywhere.
            return new MyViewHolder(nativeAdView, UNIFIED_NATIVE_AD_VIEW_TYPE);
        }
        return new MyViewHolder(mainActivity.getLayoutInflater().inflate(R.layout.pesa_tip_view,
                parent, false), viewType);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == UNIFIED_NATIVE_AD_VIEW_TYPE) {

            if (pesaTipsMatches.get(position) instanceof NativeAd) {
                NativeAd nativeAd = (NativeAd) pesaTipsMatches.get(position);
                mainActivity.adsMonetization.populateAdmobNativeAdView(mainActivity, nativeAd, holder.getAdmobCont());
                // Exactly one container is shown, since a recycled ad holder may last have shown
                // the other network's ad.
                holder.getAdmobCont().setVisibility(View.VISIBLE);
                holder.getFanCont().setVisibility(View.GONE);
            } else if (pesaTipsMatches.get(position) instanceof com.facebook.ads.NativeAd) {
                com.facebook.ads.NativeAd nativeAd = (com.facebook.ads.NativeAd) pesaTipsMatches.get(position);
                mainActivity.adsMonetization.populateFaceBookNativeAdView(mainActivity, nativeAd, holder.getFanCont());
                holder.getAdmobCont().setVisibility(View.GONE);
                holder.getFanCont().setVisibility(View.VISIBLE);
            }
        } else if (viewType == DAY_DATA_VIEW_TYPE) {

            // Day rows reuse the tip layout, and INVISIBLE hides the match columns while they keep
            // their space.
            holder.match.setVisibility(View.INVISIBLE);
            holder.pick.setVisibility(View.INVISIBLE);
            holder.odds.setVisibility(View.INVISIBLE);
            holder.stake.setVisibility(View.INVISIBLE);

            holder.profit.setTextColor(mainActivity.getResources().getColor(R.color.orange));
            holder.profit.setTextSize(15);

            holder.result.setTextColor(mainActivity.getResources().getColor(R.color.won));
            holder.result.setTextSize(15);

            holder.profit.setVisibility(mainActivity.selBottomInd == 1 ? View.VISIBLE : View.GONE);

            DayData dayData = (DayData) pesaTipsMatches.get(position);
            String day = dayData.getDay();
            // Keeps the six characters at indexes 4 to 9; a shorter day string throws
            // StringIndexOutOfBoundsException.
            day = day.substring(4, 10);
            holder.time.setText(day);
            // A plus sign is added for zero or above, since negatives already carry a minus: 5
            // shows "+5", 0 "+0", -3 "-3".
            holder.profit.setText((dayData.getProfit() < 0 ? "" : "+") + dayData.getProfit());

            // Truncated integer percentage, with a zero total giving 0% instead of dividing by
            // zero; 2 wins of 3 gives 200 / 3 = 66.
            int win = dayData.getTotal() == 0 ? 0 : (dayData.getWins() * 100) / dayData.getTotal();
            holder.result.setText(win + "%");
            // Clears any tick or cross icon left on the result view; the relative variant needs
            // API 17, so below that the call is skipped.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                holder.result.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            }

            holder.view.setBackgroundColor(mainActivity.getResources().getColor(R.color.watery));
        } else {

            holder.view.setBackgroundColor(mainActivity.getResources().getColor(R.color.whitish));

            holder.match.setVisibility(View.VISIBLE);
            holder.pick.setVisibility(View.VISIBLE);
            holder.odds.setVisibility(View.VISIBLE);
            // Stake and profit start visible only when selBottomInd is 1 and are narrowed again
            // below once odds are checked.
            holder.stake.setVisibility(mainActivity.selBottomInd == 1 ? View.VISIBLE : View.GONE);
            holder.profit.setVisibility(mainActivity.selBottomInd == 1 ? View.VISIBLE : View.GONE);

            TipData tipData = (TipData) pesaTipsMatches.get(position);

            PesaTipsMatch pesaTipsMatch = tipData.getPesaTipsMatch();

            holder.time.setText(pesaTipsMatch.getTime());
            holder.match.setText(pesaTipsMatch.getHomeTeam() + "\nvs\n" + pesaTipsMatch.getAwayTeam());
            holder.stake.setText("100");
            holder.profit.setText(tipData.getProfit());
            holder.odds.setText(pesaTipsMatch.getOdds());
            holder.pick.setText(tipData.getPick());

            // Odds of exactly "1" hide result, time, odds, stake and profit, turn the row black
            // and set the pick to "Edit", which only admin sees.
            boolean gotOdds = !pesaTipsMatch.getOdds().equals("1");

            holder.result.setVisibility(gotOdds ? View.VISIBLE : View.GONE);
            holder.time.setVisibility(gotOdds ? View.VISIBLE : View.GONE);
            holder.odds.setVisibility(gotOdds ? View.VISIBLE : View.GONE);
            holder.pick.setVisibility(gotOdds || mainActivity.admin ? View.VISIBLE : View.GONE);

            holder.profit.setVisibility(gotOdds && mainActivity.selBottomInd == 1 ? View.VISIBLE : View.GONE);
            holder.stake.setVisibility(gotOdds && mainActivity.selBottomInd == 1 ? View.VISIBLE : View.GONE);

            if (!gotOdds) {
                holder.match.setTextColor(mainActivity.getResources().getColor(R.color.white));
                holder.innerView.setBackgroundColor(mainActivity.getResources().getColor(R.color.black));
                holder.match.setTextSize(15);
                holder.match.setText(pesaTipsMatch.getHomeTeam() + "\n" + pesaTipsMatch.getAwayTeam());
                holder.pick.setText("Edit");
            } else {
                holder.innerView.setBackgroundColor(mainActivity.getResources().getColor(R.color.white));
                holder.match.setTextColor(mainActivity.getResources().getColor(R.color.image_ad_bg_dark));
                holder.pick.setText(tipData.getPick());
            }

            boolean isWin = false;

            // Any exception here, such as a non-numeric score or odds or a failure in getFixedTip,
            // lands in the catch, and the row shows "Pend" with no icon.
            try {
                int homeScore = Integer.parseInt(pesaTipsMatch.getHomeScore());
                int awayScore = Integer.parseInt(pesaTipsMatch.getAwayScore());

                isWin = tipData.getResult() == 1;

                // When selBottomInd is 1, a lost tip on a day missing from subscribedDays gets
                // getFixedTip's pick, which getResult grades again; wins and subscribed days keep
                // the stored pick and result.
                if (mainActivity.selBottomInd == 1) {
                    if (!isWin && !mainActivity.subscribedDays.containsKey(tipData.getDay())) {
                        String newTip = mainActivity.getFixedTip(tipData.getPick(),
                                Double.parseDouble(tipData.getPesaTipsMatch().getOdds()), homeScore, awayScore);
                        holder.pick.setText(newTip);

                        isWin = getResult(newTip, homeScore, awayScore);
                    }
                }

                holder.result.setText(homeScore + "\n-\n" + awayScore);

                if (isWin) {
                    holder.result.setTextColor(mainActivity.getResources().getColor(R.color.green));
                    holder.result.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_baseline_check_24, 0);
                } else {
                    holder.result.setTextColor(mainActivity.getResources().getColor(R.color.red));
                    holder.result.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_baseline_clear_24, 0);
                }

            } catch (Exception ignored) {
                holder.result.setText("Pend");
                holder.result.setTextColor(mainActivity.getResources().getColor(R.color.purple_700));
                holder.result.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }

            // Replaced on every bind so it captures this row's match and day; clicks do nothing
            // unless admin is set.
            holder.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mainActivity.admin) {
                        mainActivity.showAddTeamDialog(pesaTipsMatch, tipData.getDay());
                    }
                }
            });
        }
    }

    /**
     * Grades a pick against a final score; unknown picks return false, and a null pick throws
     * NullPointerException from the string switch.
     */
    public static boolean getResult(String pick, int homeScore, int awayScore) {
        boolean isWin;
        switch (pick) {
            // Over lines compare total goals: "+2.5" needs 3 or more, so 2-1 wins and 1-1 loses;
            // "-2.5" needs 2 or fewer.
            case "+3.5":
                isWin = (homeScore + awayScore) > 3;
                break;
            case "+2.5":
                isWin = (homeScore + awayScore) > 2;
                break;
            case "+1.5":
                isWin = (homeScore + awayScore) > 1;
                break;
            case "-1.5":
                isWin = (homeScore + awayScore) < 2;
                break;
            case "-2.5":
                isWin = (homeScore + awayScore) < 3;
                break;
            case "-3.5":
                isWin = (homeScore + awayScore) < 4;
                break;
            // "1" wins only when the home score is higher and "2" only when the away score is
            // higher; draws lose both.
            case "1":
                isWin = !(homeScore <= awayScore);
                break;
            case "2":
                isWin = !(homeScore >= awayScore);
                break;
            // "1X" loses only when away scores more, so 1-1 wins; "X2" loses only when home scores
            // more; "12" loses only on a draw.
            case "1X":
                isWin = !(homeScore <= awayScore && homeScore != awayScore);
                break;
            case "X2":
                isWin = !(homeScore >= awayScore && homeScore != awayScore);
                break;
            case "12":
                isWin = !(homeScore <= awayScore && homeScore >= awayScore);
                break;
            case "X":
                isWin = homeScore == awayScore;
                break;
            // "GG" needs both scores above zero; "NG" wins only on 0-0, so 1-0 loses.
            case "GG":
                isWin = homeScore > 0 && awayScore > 0;
                break;
            case "NG":
                isWin = homeScore == 0 && awayScore == 0;
                break;
            default:
                isWin = false;
                break;
        }
        return isWin;
    }

    @Override
    public int getItemCount() {
        return pesaTipsMatches.size();
    }

    /**
     * Determines the view type for the given position.
     */
    @Override
    public int getItemViewType(int position) {
        Object matchItem = pesaTipsMatches.get(position);
        if (matchItem instanceof NativeAd || matchItem instanceof com.facebook.ads.NativeAd) {
            return UNIFIED_NATIVE_AD_VIEW_TYPE;
        } else if (matchItem instanceof DayData) {
            return DAY_DATA_VIEW_TYPE;
        }
        // Tip rows return their own position, so each tip position gets its own view type and its
        // holder comes from a separate recycling pool.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
