/*
 * Shows a full-screen dialog that lists the player's recent hands at one table and, for a chosen
 * hand, its street-by-street details and pots. The constructor asks PocketApi for the hand ids and
 * passes this dialog as the listener, and the result fills the hands list. A tap on a row asks
 * PocketApi for that hand's details, and two mappers turn the answer into the adapters of the two
 * RecyclerViews. Results may arrive off the main thread, so each view change is posted through the
 * main-looper handler. The hands field and the list adapter are filled together and stay
 * index-aligned, which the row click relies on.
 */
package com.cytaria.customview.handreplayer;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.cytaria.R;
import com.cytaria.customview.handreplayer.model.HandDetails;
import com.cytaria.customview.handreplayer.model.HandSummary;
import com.cytaria.mapper.HandReplayInfoMapper;
import com.cytaria.mapper.HandReplaySectionMapper;
import com.cytaria.network.PocketApi;
import com.cytaria.network.entity.handreplayer.HandIDs;
import com.cytaria.network.entity.handreplayer.HandId;
import com.cytaria.network.entity.handreplayer.HandIdInfo;
import com.cytaria.network.entity.handreplayer.HandIdInfoListener;
import com.cytaria.network.entity.handreplayer.HandIdsListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The hand replayer over the table, opened by the table's host from the replayer button: the
 * player's recent hands at the table (or tournament), and a chosen hand street by street, with its
 * showdown and pots.
 */
public class HandReplayerDialog extends Dialog implements HandIdsListener, HandIdInfoListener {

    /**
     * Kept so that the row click fetches details for the same table and mode that the ids were
     * fetched with.
     */
    private final String tableId;
    private final boolean isTournament;
    private final Handler main = new Handler(Looper.getMainLooper());
    /**
     * Same order as the rows of handsAdapter, so a row's position picks its HandId here.
     */
    private final List<HandId> hands = new ArrayList<>();
    private final ArrayAdapter<String> handsAdapter;
    private final TextView handText;
    private final RecyclerView detailsList, summaryList;

    public HandReplayerDialog(Context context, String tableId, boolean isTournament) {
        super(context);
        this.tableId = tableId;
        this.isTournament = isTournament;
        setTitle(R.string.hand_replayer_title);
        // The layout must be set before the findViewById calls below, which would return null
        // otherwise.
        setContentView(R.layout.dialog_hand_replayer);
        // Widened after setContentView so the dialog fills the screen instead of wrapping its
        // content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        handText = (TextView) findViewById(R.id.textHandReplayerHand);
        detailsList = (RecyclerView) findViewById(R.id.recyclerViewHandDetails);
        detailsList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        summaryList = (RecyclerView) findViewById(R.id.recyclerViewHandSummaryPots);
        summaryList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        handsAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1);
        ListView handsList = (ListView) findViewById(R.id.listHandReplayerHands);
        handsList.setAdapter(handsAdapter);
        // A tap fetches the hand at that position, and the answer comes back through onHandIdInfo
        // or onHandId.
        handsList.setOnItemClickListener((parent, view, position, id) ->
                PocketApi.fetchHandIdDetails(this.tableId, hands.get(position).getHandId(), this.isTournament, this));
        // Starts the first load, and the answer comes to onHandIdsResult or onHandIdStringResult.
        PocketApi.fetchActiveHandIds(tableId, isTournament, this);
    }

    @Override
    public void onHandIdsResult(String tableId, boolean isTournament, HandIDs ids) {
        main.post(() -> {
            // Both lists are cleared and refilled together so that positions keep matching. A null
            // hand list leaves them empty, and the none text is shown.
            hands.clear();
            handsAdapter.clear();
            if (ids.getHands() != null) hands.addAll(ids.getHands());
            for (HandId hand : hands) {
                // Missing winners become an empty string. For example, winners A and B show as "A,
                // B".
                String winners = hand.getWinners() == null ? "" : String.join(", ", hand.getWinners());
                handsAdapter.add(getContext().getString(R.string.hand_replayer_hand, hand.getHandId(), hand.getCards(), hand.getPot(), winners));
            }
            if (hands.isEmpty()) handText.setText(R.string.hand_replayer_none);
        });
    }

    @Override
    public void onHandIdStringResult(String tableId, boolean isTournament, String error) {
        main.post(() -> handText.setText(error));
    }

    @Override
    public void onHandIdInfo(HandIdInfo hand) {
        // Mapping runs on the calling thread, and only the view updates below are posted to the
        // main thread.
        ArrayList<HandSummary> sections = new HandReplaySectionMapper().buildSections(hand);
        HandDetails details = new HandReplayInfoMapper().buildReplayInfo(hand);
        // The game type falls back to empty when the init block or its config is missing, and
        // again below when the config gives null, so the adapters never receive null.
        String gameType = hand.getInit() == null || hand.getInit().getConfig() == null ? "" : hand.getInit().getConfig().getGameType();
        main.post(() -> {
            handText.setText(getContext().getString(R.string.hand_replayer_details, details.getHandId(), details.formatDate()));
            detailsList.setAdapter(new HandDetailsAdapter(getContext(), sections, gameType == null ? "" : gameType));
            summaryList.setAdapter(new SummaryPotsAdapter(getContext(),
                    details.getStreets() == null ? new ArrayList<>() : details.getStreets(), gameType == null ? "" : gameType));
        });
    }

    @Override
    public void onHandId(String error) {
        main.post(() -> handText.setText(error));
    }
}
