/*
 * Hosts a lobby of card-table views inside a libGDX application, each view keyed by connection id
 * in tableViews and paired with a selectable tab button in tableButtons. Tabs sit in a horizontal
 * group inside a scroll pane, and a single-check ButtonGroup keeps one tab checked. Checking a tab
 * fires tableSelectListener, which shows the matching view in the rootTable stack and hides the
 * rest. Orientation and pause/run changes arrive through validator callbacks set up in create().
 * The constructor only builds the two maps; create() must run before any method that touches the
 * stage, skin, tab widgets or settings panel.
 */
package com.cytaria.listener;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.utils.Scaling;

import com.cytaria.core.TableAssets;
import com.cytaria.helper.DebugLog;
import com.cytaria.n.orientation.Orientation;
import com.cytaria.n.orientation.OrientationListener;
import com.cytaria.n.orientation.OrientationValidator;
import com.cytaria.n.state.GameState;
import com.cytaria.n.state.GameStateValidator;
import com.cytaria.n.state.ValidationListener;
import com.cytaria.profile.TableView;
import com.cytaria.profile.UserProfile;
import com.cytaria.settings.TableSettingsDialog;

import io.reactivex.Scheduler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Handles validated state and orientation callbacks itself, and passes table events from the views
 * on to hostCallback.
 */
public class LobbyScreen extends com.badlogic.gdx.ApplicationAdapter implements ValidationListener, OrientationListener, ActionHandler {

    private static final String TAG = "e";
    /**
     * Passed to both validators in create() and to every TableView built in addTable.
     */
    private Scheduler context;
    /**
     * Given to the settings dialog and set on every view registered through onTableAttached.
     */
    GameView tableListener;
    /**
     * Told when the screen is created, paused, resumed and disposed.
     */
    ViewCallbacks gameHost;
    /**
     * Receives the attach, tap, update and remove events forwarded from this screen.
     */
    ActionHandler hostCallback;


    /**
     * Starts as LANDSCAPE, which matches the scroll-pane geometry set in create(). It also picks
     * the hit test for closing settings and the swipe axis used by fling.
     */
    private TableAssets.Orientation orientation = TableAssets.Orientation.LANDSCAPE;
    Stage stage;
    /**
     * Built in create() with a 2160 by 1080 virtual size; each new TableView receives it.
     */
    com.badlogic.gdx.utils.viewport.ScalingViewport viewport;


    /**
     * A Stack, so every table view is layered over the others at full size, and only visibility
     * decides which one is seen.
     */
    Stack rootTable;
    Skin skin;

    /**
     * Holds one tab button per table, in the order they were added.
     */
    com.badlogic.gdx.scenes.scene2d.ui.HorizontalGroup tableFlow;
    ScrollPane tableScrollPane;

    /**
     * One instance is shared by every tab.
     */
    com.badlogic.gdx.scenes.scene2d.utils.ChangeListener tableSelectListener;

    /**
     * Button order here is insertion order, and the fling handler moves the selection by index
     * within it.
     */
    com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup tableSelection;

    /**
     * Reloaded from getCheckedIndex at the start of each swipe, so its stored value is never read
     * before being overwritten.
     */
    private int selectedIndex;


    /**
     * Created in create(); it stays null before that.
     */
    TableSettingsDialog settingsPanel;

    // Maintain a simple hashmap of all the tables
    ConcurrentHashMap<String, ScreenController> tableViews;
    /**
     * Uses the same connection-id keys as tableViews; updateTable and removeTable keep the two
     * maps in step.
     */
    ConcurrentHashMap<String, TextButton> tableButtons;
    /**
     * Holds only the most recently created blink; each blinking button gets its own action
     * instance.
     */
    private com.badlogic.gdx.scenes.scene2d.Action blinkAction;
    /**
     * Ids with a running blink. It is read and changed only inside the synchronized startBlink and
     * stopBlink, so a second start or stop for the same id is ignored.
     */
    private List<String> blinkingTables = new ArrayList<>();
    /**
     * Static, so every LobbyScreen shares it. create() and resume set it to RUN, pause to PAUSE and dispose()
     * to STOPPED; orientation changes are ignored unless it is RUN.
     */
    public static GameState currentState = GameState.RUN;

    /**
     * Only stores collaborators and builds the maps. No libGDX objects exist until create() runs.
     */
    public LobbyScreen(
                    Scheduler context,
                    ViewCallbacks gameHost,
                    GameView tableListener,
                    ActionHandler hostCallback
            ) {
        this.context = context;
        this.tableListener = tableListener;
        this.gameHost = gameHost;
        this.hostCallback = hostCallback;
        initMaps();
    }

    /**
     * Animates the tab strip only when the orientation actually changes, but every call still
     * forwards to each view and to TableAssets. Each animation slides the pane out for half of
     * transitionTime, reshapes and rotates it in one step, then slides it to its new resting place
     * for the other half. For example, transitionTime 0.2 gives two 0.1-second moves.
     */
    private void applyOrientation(TableAssets.Orientation orientation, float transitionTime) {
        if (this.orientation != orientation) {
            // The settings panel is hidden because its layout is switched to the new orientation
            // below.
            hideSettings();
            switch (orientation) {
                case PORTRAIT:
                    // Clearing actions stops a transition still running from an earlier call, and
                    // the snap on the next line makes the slide start from the landscape resting
                    // position.
                    tableScrollPane.clearActions();

                    tableScrollPane.setPosition(TableAssets.barWidth, TableAssets.barHeight);
                    tableScrollPane.addAction(
                            Actions.sequence(
                                    Actions.moveTo(TableAssets.barWidth, 1080, transitionTime / 2, Interpolation.smooth),
                                    Actions.run(new Runnable() {
                                        @Override
                                        public void run() {
                                            // The 90-degree rotation turns the horizontal tab row
                                            // into a vertical strip along the side.
                                            tableScrollPane.setPosition(-TableAssets.seatTimerSize,TableAssets.iconPad);
                                            tableScrollPane.setSize(TableAssets.bottomBarY,TableAssets.seatPicSize);
                                            tableScrollPane.setRotation(90f);
                                        }
                                    }),
                                    Actions.moveTo(TableAssets.iconSize, TableAssets.iconPad, transitionTime / 2, Interpolation.smooth)
                            )
                    );
                    break;
                case LANDSCAPE:
                    tableScrollPane.clearActions();

                    // Snaps to the portrait resting position so an interrupted earlier transition
                    // cannot leave the slide starting from a mid-way point.
                    tableScrollPane.setPosition(TableAssets.iconSize, TableAssets.iconPad);
                    tableScrollPane.addAction(
                            Actions.sequence(
                                    Actions.moveTo(-TableAssets.seatTimerSize,TableAssets.iconPad, transitionTime / 2, Interpolation.smooth),
                                    Actions.run(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Placed seatTimerSize above its resting y, so the
                                            // final moveTo slides it down into place at barHeight.
                                            tableScrollPane.setPosition(TableAssets.barWidth, TableAssets.barHeight + TableAssets.seatTimerSize);
                                            tableScrollPane.setSize(TableAssets.rightEdgeX, TableAssets.seatTimerSize);
                                            tableScrollPane.setRotation(0);
                                        }
                                    }),
                                    Actions.moveTo(TableAssets.barWidth, TableAssets.barHeight, transitionTime / 2, Interpolation.smooth)
                            )
                    );
                    break;
            }
            settingsPanel.setOrientation(orientation);
            DebugLog.write(TAG, "onInternalOrientationChanged: orientation: " + orientation.toString());

        }

        // This loop runs whether or not the orientation changed, so views get repeated
        // notifications for the same orientation.
        for (Map.Entry<String, ScreenController> entry : LobbyScreen.this.tableViews.entrySet()) {
            ((TableView) entry.getValue()).onOrientationChanged(orientation, transitionTime);
        }
        // The field is updated only after the animation is queued, so the comparison at the top
        // sees the previous orientation.
        this.orientation = orientation;
        TableAssets.setOrientation(this.orientation);
    }

    /**
     * Each asset group is loaded only when its flag shows it is not yet loaded, so textures,
     * sounds and fonts are each handled separately.
     */
    private void loadAssets() {
        if (!TableAssets.texturesLoaded) {
            TableAssets.loadTextures();
        }
        if (!TableAssets.soundsLoaded) {
            TableAssets.loadSounds();
        }
        if (!TableAssets.fontsLoaded) {
            TableAssets.loadFonts();
        }
    }

    private void hideSettings() {
        setSettingsVisible(false);

    }

    /**
     * Only the views are cleared here; tableButtons and the tab widgets are left untouched.
     */
    private void disposeTables() {
        for (Map.Entry<String, ScreenController> entry : tableViews.entrySet()) {
            ((TableView) entry.getValue()).resetSeatCards();
            ((TableView) entry.getValue()).remove();
        }
        tableViews.clear();
    }

    /**
     * The order of steps matters. Assets load before the skin reads textures and fonts, the stage
     * exists before any actor is added, and input is routed to the stage before the host is told
     * the screen exists.
     */
    @Override
    public void create() {
        // a screen starts running; an earlier screen in this process may have left it STOPPED
        currentState = GameState.RUN;

        loadAssets();
        TableAssets.applyLayout(TableAssets.Orientation.PORTRAIT);
        try {
            // A failure from either validator is only printed, and screen setup carries on without
            // those callbacks.
            OrientationValidator.initialize(context, this);
            GameStateValidator.initialize(context, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Scaling.fit keeps the 2:1 virtual aspect ratio and letterboxes any extra screen space.
        viewport = new com.badlogic.gdx.utils.viewport.ScalingViewport(Scaling.fit, 2160, 1080);
        stage = new Stage(viewport);

        Table rootLayer = new Table();
        rootLayer.setFillParent(true);

        tableFlow = new com.badlogic.gdx.scenes.scene2d.ui.HorizontalGroup();
        tableFlow.space(10);
        tableFlow.pad(20);
        tableScrollPane = new ScrollPane(tableFlow);
        tableScrollPane.setPosition(TableAssets.barWidth, TableAssets.barHeight);
        tableScrollPane.setSize(TableAssets.rightEdgeX, TableAssets.seatTimerSize);
        // Horizontal scrolling is allowed and vertical scrolling is disabled, which fits the
        // single-row tab strip.
        tableScrollPane.setScrollingDisabled(false, true);
        tableSelection = new com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup();
        // With a limit of one, checking a tab unchecks the previously checked tab.
        tableSelection.setMaxCheckCount(1);

        skin = new Skin();
        Texture textureSelected = TableAssets.textures.get("mtt_selected");
        // Linear filtering keeps the tab backgrounds smooth when the fit viewport scales them.
        textureSelected.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        skin.add("mtt_selected", textureSelected);
        Texture textureUnSelected = TableAssets.textures.get("mtt_unselected");
        textureUnSelected.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        skin.add("mtt_unselected", textureUnSelected);
        skin.add("default-font", TableAssets.fonts.get("roboto_small_white"));
        skin.add("mtt_blink",TableAssets.textures.get("mtt_blink"));

        rootTable = new Stack();
        // expand and fill make the stack of table views cover the whole root layer.
        rootLayer.add(rootTable).expand().fill();
        // settingsPanel exists only from here on, so setSettingsVisible and setSettingsText must
        // not be called before create().
        settingsPanel = new TableSettingsDialog(tableListener);

        // Touches outside the visible settings panel close it
        rootTable.addListener(new InputListener() {
            // Returning true while the panel is visible claims the touch whether or not it closed
            // the panel. When the panel is hidden it returns false and the touch is not claimed.
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (settingsPanel.isVisible()) {
                    switch (orientation) {
                        case PORTRAIT:
                            // In portrait only the x coordinate is checked; any touch right of
                            // popupHeight plus 10 closes the panel.
                            if (x > TableAssets.popupHeight + 10) {
                                DebugLog.write(TAG, "settings set to false");

                                setSettingsVisible(false);
                            }
                            return true;
                        case LANDSCAPE:
                            // In landscape the panel stays open only for touches inside a box: x
                            // at most popupWidth plus 10, and y between 316.44 and popupHeight
                            // plus 316.44. For example, a touch at y 300 closes it.
                            if (x > TableAssets.popupWidth + 10 || y < 316.44f || y > TableAssets.popupHeight + 316.44f) {
                                DebugLog.write(TAG, "settings set to false");

                                setSettingsVisible(false);
                            }
                            return true;
                        default:
                            return true;
                    }
                }
                return false;
            }
        });

        // Swipes move the selection to the neighbouring table tab
        rootTable.addListener(new com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener(20, 0.4f, 1.1f, 0.2f) {
            @Override
            public void pan(InputEvent event, float x, float y, float deltaX, float deltaY) {
                super.pan(event, x, y, deltaX, deltaY);
            }

            @Override
            public void fling(InputEvent event, float x, float y, int pointer) {
                super.fling(event, x, y, pointer);
                if (orientation == TableAssets.Orientation.LANDSCAPE && Math.abs(x) > Math.abs(y)) {
                    // A rightward fling selects the previous tab. For example, if index 2 is
                    // checked, the button at index 1 is checked. If getCheckedIndex returns -1 or
                    // 0, nothing changes.
                    if (x > 0) {
                        DebugLog.write(TAG, "mTablesStack swipe right");
                        selectedIndex = tableSelection.getCheckedIndex();
                        com.badlogic.gdx.utils.Array<TextButton> buttons = tableSelection.getButtons();
                        if (selectedIndex > 0) {
                            String tableId = buttons.get(selectedIndex - 1).getName();
                            tableSelection.setChecked(tableId);
                            if (tableButtons != null && tableId != null) {
                                TextButton newButton = tableButtons.get(tableId);
                                if (newButton != null) {
                                    // Checking the button fires its change event, so
                                    // tableSelectListener shows that table and the group unchecks
                                    // the old tab.
                                    newButton.setChecked(true);
                                }
                            }
                            selectedIndex--;
                        }
                        return;

                    } else {
                        // A leftward fling selects the next tab, but only when a tab is checked
                        // and it is not the last one. For example, index 2 of 4 moves to index 3,
                        // and index 3 of 4 returns unchanged.
                        DebugLog.write(TAG, "mTablesStack swipe left");
                        selectedIndex = tableSelection.getCheckedIndex();
                        com.badlogic.gdx.utils.Array<TextButton> buttons = tableSelection.getButtons();
                        if (selectedIndex >= 0 && selectedIndex < buttons.size - 1) {
                            String tableId = buttons.get(selectedIndex + 1).getName();
                            tableSelection.setChecked(tableId);
                            if (tableButtons != null && tableId != null) {
                                TextButton newButton = tableButtons.get(tableId);
                                if (newButton != null) {
                                    newButton.setChecked(true);
                                }
                            }
                        } else {
                            return;
                        }
                    }
                    selectedIndex++;
                } else if (orientation == TableAssets.Orientation.PORTRAIT && Math.abs(y) > Math.abs(x)) {
                    if (y > 0) {
                        DebugLog.write(TAG, "mTablesStack swipe up");
                        selectedIndex = tableSelection.getCheckedIndex();
                        com.badlogic.gdx.utils.Array<TextButton> buttons = tableSelection.getButtons();
                        if (selectedIndex > 0) {
                            String tableId = buttons.get(selectedIndex - 1).getName();
                            tableSelection.setChecked(tableId);
                            if (tableButtons != null && tableId != null) {
                                TextButton newButton = tableButtons.get(tableId);
                                if (newButton != null) {
                                    newButton.setChecked(true);
                                }
                            }
                            selectedIndex--;
                        }
                        return;

                    } else {
                        DebugLog.write(TAG, "mTablesStack swipe down");
                        selectedIndex = tableSelection.getCheckedIndex();
                        com.badlogic.gdx.utils.Array<TextButton> buttons = tableSelection.getButtons();
                        if (selectedIndex >= 0 && selectedIndex < buttons.size - 1) {
                            String tableId = buttons.get(selectedIndex + 1).getName();
                            tableSelection.setChecked(tableId);
                            if (tableButtons != null && tableId != null) {
                                TextButton newButton = tableButtons.get(tableId);
                                if (newButton != null) {
                                    newButton.setChecked(true);
                                }
                            }
                        } else {
                            return;
                        }
                    }
                    selectedIndex++;
                } else {
                    return;
                }
            }
        });

        // Matching uses contains rather than equals, so any key that contains the tab's name is
        // shown. The group also fires this listener when it unchecks the old tab. The event from
        // the newly checked tab comes last, so its table ends up visible.
        tableSelectListener = new com.badlogic.gdx.scenes.scene2d.utils.ChangeListener() {
            @Override
            public void changed(com.badlogic.gdx.scenes.scene2d.utils.ChangeListener.ChangeEvent event, com.badlogic.gdx.scenes.scene2d.Actor actor) {
                Iterator it = tableViews.entrySet().iterator();
                String tableId = event.getTarget().getName();
                while (it.hasNext()) {
                    Map.Entry thisPair = (Map.Entry) it.next();
                    if (thisPair.getKey().toString().contains(tableId)) {
                        ((TableView) thisPair.getValue()).setVisible(true);
                    } else {
                        ((TableView) thisPair.getValue()).setVisible(false);
                    }
                }
                // Any tab change also closes the settings panel.
                hideSettings();

            }
        };

        // Actors added later draw on top and are hit first, so the settings panel sits over the
        // tab strip, which sits over the table views.
        stage.addActor(rootLayer);
        stage.addActor(tableScrollPane);
        stage.addActor(settingsPanel);
        com.badlogic.gdx.Gdx.input.setInputProcessor(stage);

        gameHost.onScreenCreated();

        currentState = GameState.RUN;
        DebugLog.write(TAG, "screen Density: " + com.badlogic.gdx.Gdx.graphics.getDensity());


    }

    /**
     * Sizes taller than wide are ignored completely, so the viewport and views keep their last
     * landscape size. For example, 1080 by 2160 returns early, while 2160 by 1080 updates
     * everything.
     */
    @Override
    public void resize(int width, int height) {
        DebugLog.write(TAG, "resize  width: " + width + " height: " + height);

        if (height > width) {
            return;
        }
        // false means the camera is not recentred on this update.
        stage.getViewport().update(width, height, false);
        Iterator it = tableViews.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry thisPair = (Map.Entry) it.next();
            ((ScreenController) thisPair.getValue()).resize(width, height);
        }
    }


    /**
     * Stores the validated state first, so getGameState and the orientation check see it at once.
     * RUN tells the host the screen resumed. PAUSE hides every view and then tells the host. Any
     * other state is only stored.
     */
    @Override
    public void onGameStateValidated(GameState state) {
        currentState = state;
        switch (currentState) {
            case RUN:
                gameHost.onScreenResumed();
                break;
            case PAUSE:
                for (ScreenController view : tableViews.values()) {
                    if (view != null) {
                        view.onTableHidden();
                    }
                }
                gameHost.onScreenPaused();
                break;
        }

    }

    @Override
    public void onOrientationValidated(Orientation orientation) {
        DebugLog.write(TAG, "onInternalOrientationChanged: state: " + currentState.toString() + ", orientation: " + orientation);

        // Orientation updates that arrive while not running are dropped, not queued. Because
        // applyOrientation compares against the stored field, the next update after resuming still
        // animates if the orientation differs.
        if (currentState != GameState.RUN) return;

        DebugLog.write(TAG, "onInternalOrientationChanged: postRunnable, mOrientation: " + this.orientation.toString() + ", orientation: " + orientation.toString());

        // This gives each half of the slide 0.1 seconds.
        float transitionTime = 0.2f;

        TableAssets.Orientation localOrientation;
        switch (orientation) {
            case PORTRAIT:
                localOrientation = TableAssets.Orientation.PORTRAIT;
                break;
            case LANDSCAPE:
                localOrientation = TableAssets.Orientation.LANDSCAPE;
                break;
            // Any orientation other than portrait or landscape leaves the layout unchanged.
            default:
                return;
        }
        applyOrientation(localOrientation, transitionTime);

    }

    /**
     * Registers the view under the profile's connection id and adds it to the stack on the first
     * attach only. A repeat attach keeps the stored view, but still sets the listener on it and
     * forwards the call, with the newly passed view, to hostCallback.
     */
    @Override
    public void onTableAttached(ScreenController view, UserProfile profile) {
        String tableId = profile.getConnectionId();
        if (tableViews != null) {
            if (tableViews.get(tableId) == null) {
                tableViews.put(tableId, view);
                rootTable.add((TableView) tableViews.get(tableId));
            }
            if (tableViews.get(tableId) != null) {
                ((TableView) tableViews.get(tableId)).setTableListener(tableListener);
                hostCallback.onTableAttached(view, profile);
            }
        }
        if (tableButtons != null) {
            // If a tab already exists for this id, it is checked, which makes this table the
            // visible one through tableSelectListener.
            TextButton newButton = tableButtons.get(tableId);
            if (newButton != null) {
                newButton.setChecked(true);
            }
        }
    }

    /**
     * Only forwards the tap, and only when a host callback was supplied.
     */
    @Override
    public void onTableTapped(String tableId) {

        if (hostCallback != null) {
            hostCallback.onTableTapped(tableId);
        }

    }

    @Override
    public void onTableUpdated(String oldConnectionId, String newConnectionId, UserProfile profile) {

    }

    @Override
    public void onTableRemoved(String connectionId, UserProfile profile) {

    }

    /**
     * Removes the view first: hides its notes and action buttons, reports it with its table
     * config, drops it from the stack and the map. Then it removes the tab from the strip, the
     * group and tableButtons. Any exception is logged and printed, so a failure part-way leaves
     * later steps undone.
     */
    public void removeTable(String connectionId) {
        try {
            DebugLog.write(TAG, "removeTable started, tableId: " + connectionId);

            if (tableViews != null) {
                TableView view = (TableView) tableViews.get(connectionId);
                if (view != null) {
                    view.hideUserNotes();
                    view.hideActionButtons();
                }
                // The host is told before the view leaves the stack, while getTableConfig can
                // still be read from it.
                if (hostCallback != null && view != null) {

                    hostCallback.onTableRemoved(connectionId, view.getTableConfig());
                }

                if (rootTable != null) {
                    rootTable.removeActor(view);
                }

                tableViews.remove(connectionId);

            }

            if (tableButtons != null) {

                if (tableButtons.get(connectionId) != null && tableFlow != null) {
                    tableFlow.removeActor(tableButtons.get(connectionId));
                }
                if (tableButtons.get(connectionId) != null && tableSelection != null) {
                    tableSelection.remove(tableButtons.get(connectionId));
                    // After a tab is removed, the group is asked to check its first remaining tab;
                    // if none remain, this step is skipped.
                    if (tableSelection.getButtons().size > 0) {
                        TextButton selectedButton = (TextButton) tableSelection.getButtons().get(0);
                        tableSelection.setChecked(selectedButton.getText().toString());
                    }
                }

                tableButtons.remove(connectionId);
            }
            DebugLog.write(TAG, "removeTable finished, tableId: " + connectionId);

        } catch (Exception e) {
            DebugLog.write(TAG, "removeTable exception, e: " + e.getMessage());
            e.printStackTrace();
        }
    }


    /**
     * Moves the view and the tab from the old connection id to the new one in both maps. Each new
     * key is put before the old one is removed, so the entry is never missing. When the ids are
     * equal, the removal is skipped so the entry survives. oldTableId and tournamentId are only
     * logged.
     */
    public void updateTable(String oldConnectionId, String newConnectionId, String oldTableId, String newTableId, String tournamentId) {
        try {
            DebugLog.write(TAG, "updateTable started: oldConnectionId: " + oldConnectionId + ", newConnectionId: " + newConnectionId + ", oldTableId: " + oldTableId + ", newTableId: " + newTableId + ", tournamentId: " + tournamentId);

            if (tableViews != null) {
                TableView view = (TableView) tableViews.get(oldConnectionId);
                if (view != null) {
                    view.setTableIdentity(newConnectionId, newTableId);
                    // The view is stored under the new id before the host is told, so a lookup by
                    // newConnectionId during the callback finds it.
                    tableViews.put(newConnectionId, view);
                    if (!oldConnectionId.equals(newConnectionId)) {
                        tableViews.remove(oldConnectionId);
                    }
                    if (hostCallback != null) {
                        hostCallback.onTableUpdated(oldConnectionId, newConnectionId, view.getTableConfig());
                    }
                }
            }

            if (tableButtons != null) {
                TextButton button = tableButtons.get(oldConnectionId);
                if (button != null) {
                    String temp = button.getText().toString();
                    // Keeps the first line of the tab text and replaces the rest with the new
                    // table id. For example, "Main\n42" with newTableId 57 becomes "Main\n57".
                    String tableName = temp.split("\n")[0];
                    button.setText(tableName + "\n" + newTableId);
                    // The name must follow the new id, because tableSelectListener and selectTable
                    // match tabs by name.
                    button.setName(newConnectionId);
                    tableButtons.put(newConnectionId, button);
                    if (!oldConnectionId.equals(newConnectionId)) {
                        tableButtons.remove(oldConnectionId);
                    }
                }
            }
            DebugLog.write(TAG, "updateTable finished: oldConnectionId: " + oldConnectionId + ", newConnectionId: " + newConnectionId + ", oldTableId: " + oldTableId + ", newTableId: " + newTableId + ", tournamentId: " + tournamentId);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The old list is emptied before the reference is replaced. Anything still holding the old
     * list sees it empty, and TableAssets then shares the caller's list rather than a copy.
     */
    public void setTableIds(ArrayList<String> currentTableIds) {

        TableAssets.loadedAssetNames.clear();
        TableAssets.loadedAssetNames = currentTableIds;
    }

    /**
     * Needs create() to have built settingsPanel.
     */
    public void setSettingsVisible(boolean value) {
        settingsPanel.setVisible(value);
        DebugLog.write(TAG, "table settings visibility : " + settingsPanel.isVisible() + ", getX: " + settingsPanel.getX() + ", getY: " + settingsPanel.getY());
    }

    @Override
    public void render() {


        // Clear the color and depth buffers, and the coverage buffer when the buffer format asks for it
        com.badlogic.gdx.Gdx.gl.glClear(0x4100 | (com.badlogic.gdx.Gdx.graphics.getBufferFormat().coverageSampling ? 32768 : 0));

        // act advances every queued action, including orientation slides and tab blinks, before
        // draw renders the frame.
        stage.act();
        stage.draw();


    }

    /**
     * Passes the value straight to the settings panel; like setSettingsVisible, it needs create()
     * first.
     */
    public void setSettingsText(String autoPostBB) {
        settingsPanel.notifySettingsChanged(autoPostBB);
    }

    /**
     * The work is handed to com.badlogic.gdx.Gdx.app.postRunnable as a Runnable instead of running on the
     * caller's stack. Exceptions inside it are only printed. Ids already present in tableViews are
     * skipped, so repeated adds create no second tab.
     */
    public void addTable(final String connectionId, final UserProfile profile) {
        // libGDX runs the posted Runnable on the rendering thread before the next frame, so the
        // widget changes below happen on the same thread as render.
        com.badlogic.gdx.Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                try {
                    DebugLog.write(TAG, "addTable started, tableId: " + connectionId + "tableName: " + (profile != null ? profile.getTableName() : null));

                    if (tableViews != null) {

                        if (tableViews.get(connectionId) == null) {
                            UserProfile userProfile;
                            // The incoming profile is copied field by field into a new
                            // UserProfile. Tournament fields are copied only for tournaments, and
                            // a null profile gives a nine-seat table with no names.
                            if (profile != null) {
                                userProfile = new UserProfile(connectionId, profile.getMaxSeats());
                                userProfile.setTournamentId(profile.getTournamentId());
                                if (profile.isTournament()) {
                                    userProfile.setTournament(true);
                                    userProfile.setSubtitle(profile.getSubtitle());
                                    userProfile.setTitle(profile.getTitle());
                                    userProfile.setStartingChips(profile.getStartingChips());
                                    userProfile.setRebuyCost(profile.getRebuyCost());
                                    userProfile.setAddOnCost(profile.getAddOnCost());
                                    userProfile.setBuyIn(profile.getBuyIn());
                                    userProfile.setTournamentInfo(profile.getTournamentInfo());
                                    userProfile.setLevelDuration(profile.getLevelDuration());
                                    userProfile.setLateRegDuration(profile.getLateRegDuration());
                                    userProfile.setTournamentType(profile.getTournamentType());
                                }
                            } else {
                                userProfile = new UserProfile(connectionId,9);
                            }
                            if (profile != null) {
                                userProfile.setDisplayName(profile.getDisplayName());
                                userProfile.setTableName(profile.getTableName());
                                userProfile.setAnonymous(profile.isAnonymous());
                            }

                            new TableView(context, LobbyScreen.this, userProfile, viewport, stage);

                            TextButton.TextButtonStyle buttonStyle = new TextButton.TextButtonStyle();
                            // Checked and down use the selected texture, while up and checkedOver
                            // use the unselected one; startBlink and stopBlink swap the last two.
                            buttonStyle.checked = skin.getDrawable("mtt_selected");
                            buttonStyle.checkedOver = skin.getDrawable("mtt_unselected");
                            buttonStyle.down = skin.getDrawable("mtt_selected");
                            buttonStyle.up = skin.getDrawable("mtt_unselected");
                            buttonStyle.font = skin.getFont("default-font");

                            String buttonText =  profile != null ? profile.getTableName() : null;
                            if (profile != null && profile.isTournament()) {

                                // Titles longer than 15 characters are cut to their first 14 plus
                                // "..". For example, a 20-character title becomes 14 characters,
                                // "..", a newline and the subtitle.
                                if (profile.getTitle().length() > 15) {
                                    buttonText = profile.getTitle().substring(0,14) + "..\n" + profile.getSubtitle();
                                } else {
                                    buttonText =  profile.getTitle()+"\n"+profile.getSubtitle();
                                }
                            } else {

                                // Non-tournament names follow the same 14-character cut, with no
                                // second line.
                                if (buttonText != null && !buttonText.trim().isEmpty() && buttonText.length() > 15) {
                                    buttonText = buttonText.substring(0,14) + "..";
                                }

                            }
                            TextButton tableTab = new TextButton(" " + buttonText + " ", buttonStyle);
                            // The tab is checked before its listener is attached, so this first
                            // check fires no selection event.
                            tableTab.setChecked(true);
                            tableTab.setSize(150, 45);
                            tableTab.pad(5);
                            tableTab.addListener(tableSelectListener);
                            // The name must be set before the tab joins the group. Adding a
                            // checked tab to the group re-checks it and unchecks the previous tab,
                            // which fires tableSelectListener, and that listener reads the name.
                            tableTab.setName(connectionId);

                            tableFlow.addActor(tableTab);
                            tableSelection.add(tableTab);
                            tableButtons.put(connectionId, tableTab);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Normally the validator reports back through onGameStateValidated. If asking it throws, the
     * catch block applies the PAUSE handling directly, doing the same work as that callback.
     */
    @Override
    public void pause() {
        DebugLog.write(TAG, "Game pause");
        super.pause();
        try {
            GameStateValidator.validateGameState(GameState.PAUSE);
        } catch (Exception e) {
            currentState = GameState.PAUSE;
            for (ScreenController view : tableViews.values()) {
                if (view != null) {
                    view.onTableHidden();
                }
            }
            gameHost.onScreenPaused();
            e.printStackTrace();

        }
    }

    /**
     * Checks every tab whose name equals the id, and the group then unchecks the previous tab. An
     * unknown id changes nothing.
     */
    public void selectTable(String tableId) {
        com.badlogic.gdx.utils.Array<TextButton> buttons = tableSelection.getButtons();
        for (TextButton button : buttons) {
            if (button.getName().equals(tableId)) {
                button.setChecked(true);
            }
        }

    }


    /**
     * Like pause, it falls back to applying RUN directly and telling the host, if the validator
     * call throws.
     */
    @Override
    public void resume() {
        super.resume();
        DebugLog.write(TAG, "Game resume");

        try {
            GameStateValidator.validateGameState(GameState.RUN);
        } catch (Exception e) {
            currentState = GameState.RUN;
            gameHost.onScreenResumed();
            e.printStackTrace();
        }

    }

    /**
     * STOPPED is set first, so orientation callbacks arriving during teardown are ignored. The
     * first exception in the try block skips the remaining steps, but super.dispose still runs.
     */
    @Override
    public void dispose() {
        DebugLog.write(TAG, "dispose");
        currentState = GameState.STOPPED;

        try {
            stage.dispose();
            TableAssets.disposeAll();
            gameHost.onScreenDisposed();
            // Views are reset and detached after the stage is disposed; resetSeatCards and remove
            // are still called on each one.
            disposeTables();

        } catch (Exception e) {
            e.printStackTrace();
        }
        super.dispose();

    }

    /**
     * Replaces both maps with empty ones. Calling this after tables were added drops every
     * reference to them while their widgets stay on the stage.
     */
    public void initMaps() {
        tableViews = new ConcurrentHashMap<String, ScreenController>();
        tableButtons = new ConcurrentHashMap<>();
    }

    public void onHidden() {
    }

    @Override
    public synchronized void startBlink(String tournamentId) {
        if (blinkingTables.contains(tournamentId)) return;

        TextButton button = tableButtons.get(tournamentId);
        if (button != null) {
            DebugLog.write(TAG, "starting to blink for table " + tournamentId);

            // Repeats forever, alternating the blink texture and the unselected texture every 0.5
            // seconds for a one-second cycle. Only up and checkedOver change, so a checked tab
            // keeps its selected look.
            blinkAction = Actions.forever(
                               Actions.sequence(
                                        Actions.run(new Runnable() {
                                            @Override
                                            public void run() {
                                                // The style object belongs to this button alone,
                                                // since addTable creates one per tab, so changing it
                                                // affects no other tab.
                                                TextButton.TextButtonStyle style = button.getStyle();
                                                style.up = skin.getDrawable("mtt_blink");
                                                style.checkedOver = skin.getDrawable("mtt_blink");
                                                button.setStyle(style);
                                            }
                                        }),
                                        Actions.delay(0.5f),
                                        Actions.run(new Runnable() {
                                            @Override
                                            public void run() {
                                                TextButton.TextButtonStyle style = button.getStyle();
                                                style.up = skin.getDrawable("mtt_unselected");
                                                style.checkedOver = skin.getDrawable("mtt_unselected");
                                                button.setStyle(style);
                                            }
                                        }),
                                        Actions.delay(0.5f)
                            ));


            button.addAction(blinkAction);
            blinkingTables.add(tournamentId);
        }
    }

    @Override
    public synchronized void stopBlink(String tournamentId) {
        if (!blinkingTables.contains(tournamentId)) return;

        TextButton button = tableButtons.get(tournamentId);
        if (button != null) {
            DebugLog.write(TAG, "stop to blink for table " + tournamentId);
            button.clearActions();
            TextButton.TextButtonStyle style = button.getStyle();
            style.up = skin.getDrawable("mtt_unselected");
            style.checkedOver = skin.getDrawable("mtt_unselected");
            button.setStyle(style);
            blinkingTables.remove(tournamentId);
        }
    }

    /**
     * Returns false until create() has created the panel.
     */
    public boolean isAutoPostBb() {
        if (settingsPanel != null) {
            return settingsPanel.isAutoPostBb();
        }
        return false;
    }

    /**
     * Returns the static state shared by every instance, not a per-screen value.
     */
    @Override
    public GameState getGameState() {
        return currentState;
    }

}
