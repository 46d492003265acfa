/*
 * Builds and runs a scene2d popup for per-player notes, made of a player select box, a text area,
 * a color palette with a swatch, and Save, Delete and Close buttons. updatePlayers fills a
 * PlayerStore with a player array in list order plus a keyed map, and the selection, save and
 * delete handlers find the current player by indexing that array with the select box's selected
 * index. The chosen color lives in the store's name until Save writes it, with the note text, onto
 * the PlayerInfo and passes that object to the NotesListener. setOrientation rotates the whole
 * group and locks editing in portrait. Many handlers catch exceptions, so a failed lookup leaves
 * the dialog as it was.
 */
package com.cytaria.notes;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.List;
import com.badlogic.gdx.scenes.scene2d.ui.SelectBox;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextArea;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.Texture;
import com.cytaria.core.TableAssets;
import com.cytaria.helper.DebugLog;
import com.cytaria.seat.PlayerInfo;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class NotesDialog extends Group {

	private static final String TAG = "b";
	private NotesListener listener;
	/**
	 * Items are usernames in the same order as the store's player array, so a selected index also
	 * indexes that array.
	 */
	SelectBox playerList;
	TableAssets.Orientation orientation = TableAssets.Orientation.LANDSCAPE;
	Label rotateLabel;
	Image rotateIcon;
	/**
	 * Re-read from the popup's state on every dropdown tap rather than trusted between taps.
	 */
	boolean listVisible = false;
	PlayerStore store;
	private TextArea noteField;
	Image playerDropdown;
	TextButton saveButton;
	TextButton closeButton;
	TextButton deleteButton;
	/**
	 * Shows the current note color; the dialog owns its texture and disposes it when
	 * setSwatchTexture replaces it. It exists only if loadedAssetNames was non-null during build.
	 */
	Image colorSwatch;
	Image colorArrow;
	Table colorPalette;

	public NotesDialog(NotesListener listener) {
		this.listener = listener;
		build();
	}

	private void build() {

		store = new PlayerStore();

		setSize(TableAssets.betSliderWidth, TableAssets.knobSize);

		// Centers the dialog's box on the point (1080, 540).
		setPosition(1080 - TableAssets.betSliderWidth / 2f, 540 - TableAssets.knobSize / 2f);

		Image background = new Image(new TextureRegionDrawable(new TextureRegion(TableAssets.textures.get("user_notes_bg"))));
		background.setSize(TableAssets.betSliderWidth, TableAssets.knobSize);

		playerDropdown = new Image(new TextureRegionDrawable(new TextureRegion(TableAssets.textures.get("dropdown_open"))));
		// Puts the arrow inside the list's right end: with a width of 1000 the list spans x 30 to
		// 630, and the 100-wide arrow sits at 530, so both right edges meet.
		playerDropdown.setPosition(TableAssets.betSliderWidth * 0.6f + 30 - TableAssets.betSliderWidth/10, TableAssets.knobSize * 0.75f);
		playerDropdown.setSize(TableAssets.betSliderWidth / 10, TableAssets.betSliderWidth / 10);

		SelectBox.SelectBoxStyle listStyle = new SelectBox.SelectBoxStyle();
		listStyle.font = TableAssets.fonts.get("roboto_medium_black");
		listStyle.fontColor = com.badlogic.gdx.graphics.Color.valueOf("414042");
		listStyle.background = new TextureRegionDrawable(new TextureRegion(TableAssets.textures.get("player_list_bg")));
		listStyle.background.setLeftWidth(TableAssets.betSliderWidth * 0.05f);

		com.badlogic.gdx.scenes.scene2d.ui.ScrollPane.ScrollPaneStyle scrollStyle = new com.badlogic.gdx.scenes.scene2d.ui.ScrollPane.ScrollPaneStyle();
		scrollStyle.background = new TextureRegionDrawable(new TextureRegion(TableAssets.textures.get("player_list_bg")));
		listStyle.scrollStyle = scrollStyle;

		List.ListStyle itemStyle = new List.ListStyle();
		itemStyle.font = TableAssets.fonts.get("roboto_medium_black");
		itemStyle.selection = new TextureRegionDrawable(new TextureRegion(TableAssets.textures.get("color_list_bg")));
		itemStyle.selection.setLeftWidth(TableAssets.betSliderWidth * 0.05f);
		itemStyle.fontColorSelected = com.badlogic.gdx.graphics.Color.BLACK;
		itemStyle.fontColorUnselected = com.badlogic.gdx.graphics.Color.BLACK;
		listStyle.listStyle = itemStyle;

		playerList = new SelectBox<String>(listStyle);
		playerList.setSize(TableAssets.betSliderWidth * 0.6f, TableAssets.betSliderWidth / 10);
		// The two 0.6 terms cancel, so x is 30, the same left margin as the note field.
		playerList.setPosition(TableAssets.betSliderWidth * 0.6f - TableAssets.betSliderWidth * 0.6f + 30, TableAssets.knobSize * 0.75f);

		playerList.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeListener.ChangeEvent event, com.badlogic.gdx.scenes.scene2d.Actor actor) {
				try {
					// Loads the newly selected player's note and color into the field and swatch,
					// and records the index and color in the store for a later Save.
					int selectedIndex = playerList.getSelectedIndex();
					PlayerInfo context = store.getPlayers()[selectedIndex];
					noteField.setText(context.getStatusText());
					setSwatchTexture(createColorTexture(context.getWinnerText()));
					store.setSelectedIndex(selectedIndex);
					store.setName(context.getWinnerText());
				} catch (Exception e) {
					// Reached, for example, when the list changes before updatePlayers has filled
					// the array; the field is cleared and the first palette color is shown.
					noteField.setText("");
					setSwatchTexture(createColorTexture(TableAssets.loadedAssetNames.get(0)));
				}
			}
		});

		TextButton.TextButtonStyle style1 = new TextButton.TextButtonStyle();
		style1.font = TableAssets.fonts.get("roboto_medium_white2");
		style1.up = new TextureRegionDrawable(new TextureRegion(TableAssets.textures.get("user_notes_delete")));

		deleteButton = new TextButton("Delete", style1);
		deleteButton.setSize(TableAssets.betSliderGap, TableAssets.betSliderPad);
		// Buttons are gap wide with 15 px between them: Save at 30, Delete at 30 + gap + 15, Close
		// at 30 + 2 × (gap + 15); with a gap of 200 that gives 30, 245 and 460.
		deleteButton.setPosition(30 + TableAssets.betSliderGap + 15, 15);

		deleteButton.addListener(new com.badlogic.gdx.scenes.scene2d.InputListener() {
			@Override
			public boolean touchDown(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y, int pointer, int button) {
				try {
					int selectedIndex = playerList.getSelectedIndex();
					PlayerInfo context = store.getPlayers()[selectedIndex];
					if (listener != null) {
						listener.onDelete(context);
					}
					// Closes only when the lookup and the listener succeed.
					NotesDialog.this.setVisible(false);
				} catch (Exception e) {
					DebugLog.write(TAG, "delete failed: " + e);
				}
				// InputListener's default touchDown returns false, so these listeners do not claim
				// the touch for later touchUp or drag events.
				return super.touchDown(event, x, y, pointer, button);
			}
		});

		TextButton.TextButtonStyle style = new TextButton.TextButtonStyle();
		style.font = TableAssets.fonts.get("roboto_medium_white2");
		style.up = new TextureRegionDrawable(new TextureRegion(TableAssets.textures.get("user_notes_save")));

		saveButton = new TextButton("Save", style);
		saveButton.setSize(TableAssets.betSliderGap, TableAssets.betSliderPad);
		saveButton.setPosition(30, 15);

		saveButton.addListener(new com.badlogic.gdx.scenes.scene2d.InputListener() {
			@Override
			public boolean touchDown(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y, int pointer, int button) {
				try {
					String note = noteField.getText();
					if (note != null) {
						int selectedIndex = playerList.getSelectedIndex();
						PlayerInfo context = store.getPlayers()[selectedIndex];
						// Writes onto the same PlayerInfo object that sits in the array, so the
						// dialog's own data reflects the save even before the listener runs.
						context.setStatusText(note);
						// The color comes from the store, set by a palette tap, a selection
						// change, showPlayer or resetPlayer; it is null if none of these ran.
						context.setWinnerText(store.getName());
						if (listener != null) {
							listener.onSave(context);
						}
					}
					// Runs even when the note is null, but not when the lookup or the listener
					// throws.
					NotesDialog.this.setVisible(false);
				} catch (Exception e) {
					DebugLog.write(TAG, "save failed: " + e);
				}
				return super.touchDown(event, x, y, pointer, button);
			}
		});

		TextButton.TextButtonStyle style3 = new TextButton.TextButtonStyle();
		style3.up = new TextureRegionDrawable(new TextureRegion(TableAssets.textures.get("buyin_popup_cancel")));
		style3.font = TableAssets.fonts.get("roboto_medium_white2");

		closeButton = new TextButton("Close", style3);
		closeButton.setSize(TableAssets.betSliderGap, TableAssets.betSliderPad);
		closeButton.setPosition(30 + TableAssets.betSliderGap + 15 + TableAssets.betSliderGap + 15, 15);

		closeButton.addListener(new com.badlogic.gdx.scenes.scene2d.InputListener() {
			@Override
			public boolean touchDown(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y, int pointer, int button) {
				NotesDialog.this.setVisible(false);
				return super.touchDown(event, x, y, pointer, button);
			}
		});

		playerDropdown.addListener(new com.badlogic.gdx.scenes.scene2d.InputListener() {
			@Override
			public boolean touchDown(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y, int pointer, int button) {
				try {
					// The popup counts as shown only while its scroll pane is attached, so reading
					// this on each tap keeps the toggle right if the list was closed elsewhere.
					listVisible = playerList.getScrollPane().hasParent();
					DebugLog.write(TAG, "player list dropdown clicked: isVisible: " + listVisible);
					if (listVisible) {
						playerList.hideList();
						listVisible = false;
					} else {
						playerList.showList();
						listVisible = true;
					}
				} catch (Exception e) {
				}
				return super.touchDown(event, x, y, pointer, button);
			}
		});

		Label.LabelStyle labelStyle = new Label.LabelStyle();
		labelStyle.font = TableAssets.fonts.get("roboto_medium_white2");

		rotateLabel = new Label("Rotate Device to Edit", labelStyle);
		// Spans two button widths plus two 15 px gaps.
		rotateLabel.setSize(TableAssets.betSliderGap * 2 + 15 + 15, TableAssets.betSliderPad);
		rotateLabel.setPosition(15 + TableAssets.betSliderPad, 15);

		Texture texture2 = TableAssets.textures.get("icon_rotate");
		texture2.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		rotateIcon = new Image(texture2);
		rotateIcon.setSize(TableAssets.betSliderPad / 2, TableAssets.betSliderPad / 2);
		rotateIcon.setPosition(30 + 15 / 2f, 30 + 15 / 2f);
		// The orientation starts as LANDSCAPE, so the rotate hint is always hidden after build;
		// setOrientation shows it in portrait.
		if (orientation == TableAssets.Orientation.LANDSCAPE) {
			rotateLabel.setVisible(false);
			rotateIcon.setVisible(false);
		}

		TextField.TextFieldStyle textFieldStyle = new TextField.TextFieldStyle();
		textFieldStyle.background = new TextureRegionDrawable(new TextureRegion(TableAssets.textures.get("user_notes_input_field")));
		textFieldStyle.font = TableAssets.fonts.get("roboto_medium_white");
		textFieldStyle.fontColor = com.badlogic.gdx.graphics.Color.WHITE;
		textFieldStyle.background.setLeftWidth(15);
		textFieldStyle.background.setRightWidth(15);
		textFieldStyle.background.setBottomHeight(15);
		textFieldStyle.background.setTopHeight(15);
		textFieldStyle.cursor = new TextureRegionDrawable(new TextureRegion(TableAssets.textures.get("chat_field_cursor")));
		textFieldStyle.selection = new TextureRegionDrawable(new TextureRegion(TableAssets.textures.get("chat_field_cursor")));

		noteField = new TextArea("", textFieldStyle);
		noteField.setPrefRows(10);
		noteField.setMessageText(" Save your note here..");
		// Leaves a 30 px margin on each side and fills about the lower half of the dialog.
		noteField.setSize(TableAssets.betSliderWidth - 60, TableAssets.knobSize / 2 - 15);
		// x reduces to 30; y puts the field above the button row: a 15 px bottom margin, the
		// button height, then a 15 px gap.
		noteField.setPosition(TableAssets.betSliderWidth * 0.6f - TableAssets.betSliderWidth * 0.6f + 30, 15 + TableAssets.betSliderPad + 15);

		noteField.setTextFieldListener(new TextField.TextFieldListener() {
			@Override
			public void keyTyped(TextField textField, char c) {
				// Restores the placeholder once the text is emptied.
				if (textField.getText() != null && textField.getText().isEmpty()) {
					textField.setMessageText(" Save your note here..");
					noteField.setMessageText(" Save your note here..");
				}
			}
		});

		noteField.addListener(new com.badlogic.gdx.scenes.scene2d.InputListener() {
			@Override
			public boolean touchDown(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y, int pointer, int button) {
				return super.touchDown(event, x, y, pointer, button);
			}
		});

		// Add order is draw order: the background goes first, and the palette, added last further
		// down, draws over everything when it opens.
		addActor(background);
		addActor(playerList);
		addActor(playerDropdown);
		addActor(saveButton);
		addActor(closeButton);
		addActor(deleteButton);
		addActor(noteField);
		addActor(rotateLabel);
		addActor(rotateIcon);

		// Without loaded color names there is no palette, swatch or arrow.
		if (TableAssets.loadedAssetNames != null) {
			colorPalette = new Table();
			colorPalette.left();
			colorPalette.top();
			com.badlogic.gdx.scenes.scene2d.ui.Cell cell = colorPalette.defaults();
			// Each cell is a (pad − 7) square with 7 px left and top padding, so it takes exactly
			// pad horizontally; n cells need n × pad, and the table adds 15.
			cell.width(TableAssets.betSliderPad - 7).height(TableAssets.betSliderPad - 7).padLeft(7).padTop(7);

			// Right-aligns the palette 30 px from the dialog's edge, just below the arrow row:
			// with 4 colors and a pad of 50 the width is 215 and x is the dialog width − 245.
			colorPalette.setPosition(TableAssets.betSliderWidth - (TableAssets.loadedAssetNames.size() * TableAssets.betSliderPad + 15) - 15 - 15, TableAssets.knobSize * 0.75f - TableAssets.betSliderPad - 15);
			colorPalette.setSize(TableAssets.loadedAssetNames.size() * TableAssets.betSliderPad + 15, TableAssets.betSliderPad + 7);
			colorPalette.setBackground(new TextureRegionDrawable(new TextureRegion(TableAssets.textures.get("color_list_bg"))));
			for (int i = 0; i < TableAssets.loadedAssetNames.size(); i++) {
				final String color = TableAssets.loadedAssetNames.get(i);
				Texture texture = createColorTexture(color);
				// Entries that fail to parse give null and get no cell, so the palette can hold
				// fewer swatches than the list has names.
				if (texture != null) {
					final Image swatch = new Image(texture);
					// the swatch carries its color as the actor name
					swatch.setName(color);
					swatch.addListener(new com.badlogic.gdx.scenes.scene2d.InputListener() {
						@Override
						public boolean touchDown(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y, int pointer, int button) {
							try {
								// Stores the picked color; it reaches the player only on Save.
								store.setName(swatch.getName());
								if (colorSwatch != null) {
									setSwatchTexture(createColorTexture(color));
									colorPalette.setVisible(false);
								}
							} catch (Exception e) {
							}
							return super.touchDown(event, x, y, pointer, button);
						}
					});
					colorPalette.add(swatch);
				}
			}
			colorPalette.setVisible(false);
			// The fixed starting color stays until updatePlayers, a selection, showPlayer or
			// resetPlayer replaces it.
			colorSwatch = new Image(createColorTexture("#ffff0000"));
			colorSwatch.setSize(TableAssets.betSliderWidth / 10, TableAssets.betSliderWidth / 10);
			// The swatch sits left of the arrow with a 7 px gap: the arrow is at width − 30 −
			// width/10, the swatch a further width/10 + 7 to the left.
			colorSwatch.setPosition(TableAssets.betSliderWidth - 15 - 15 - TableAssets.betSliderWidth / 10 - TableAssets.betSliderWidth / 10 - 7, TableAssets.knobSize * 0.75f);

			colorArrow = new Image(new TextureRegionDrawable(new TextureRegion(TableAssets.textures.get("dropdown_open"))));
			colorArrow.setSize(TableAssets.betSliderWidth / 10, TableAssets.betSliderWidth / 10);
			colorArrow.setPosition(TableAssets.betSliderWidth - 15 - 15 - TableAssets.betSliderWidth / 10, TableAssets.knobSize * 0.75f);

			colorArrow.addListener(new com.badlogic.gdx.scenes.scene2d.InputListener() {
				@Override
				public boolean touchDown(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y, int pointer, int button) {
					if (colorPalette != null) {
						if (colorPalette.isVisible()) {
							colorPalette.setVisible(false);
						} else {
							colorPalette.setVisible(true);
						}
					}
					return super.touchDown(event, x, y, pointer, button);
				}
			});
			addActor(colorArrow);
			addActor(colorSwatch);
			addActor(colorPalette);
		}
	}

	/**
	 * Fills a pad × pad pixmap with the parsed color and uploads it as a texture the caller then
	 * owns. A null or empty name falls back to the first loaded name, and any exception, such as a
	 * string Color.valueOf cannot parse, makes it return null.
	 */
	private Texture createColorTexture(String colorname) {
		Texture texture = null;
		try {
			DebugLog.write(TAG, "getColorTexture, color: " + colorname);
			String color = colorname;
			if (color == null || color.isEmpty()) {
				color = TableAssets.loadedAssetNames.get(0);
			}
			// RGB565 has no alpha channel, so any alpha given in the color is dropped.
			com.badlogic.gdx.graphics.Pixmap pixmap = new com.badlogic.gdx.graphics.Pixmap((int) TableAssets.betSliderPad, (int) TableAssets.betSliderPad, com.badlogic.gdx.graphics.Pixmap.Format.RGB565);
			pixmap.setColor(com.badlogic.gdx.graphics.Color.valueOf(color));
			// With blending off, fill writes the color as is instead of mixing it into the blank
			// pixmap.
			pixmap.setBlending(com.badlogic.gdx.graphics.Pixmap.Blending.None);
			pixmap.fill();
			texture = new Texture(pixmap, false);
			// The texture already holds the pixel data on the GPU, so the pixmap can be freed
			// here.
			pixmap.dispose();
			texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return texture;
	}

	/**
	 * Swaps the swatch's texture and disposes the previous one unless it is the same object. It
	 * needs colorSwatch to exist and to hold a TextureRegionDrawable, which an Image built from a
	 * Texture does.
	 */
	private void setSwatchTexture(Texture texture) {
		Texture old = ((TextureRegionDrawable) colorSwatch.getDrawable()).getRegion().getTexture();
		colorSwatch.setDrawable(new TextureRegionDrawable(new TextureRegion(texture)));
		if (old != null && old != texture) {
			old.dispose();
		}
	}

	/**
	 * Does nothing when the orientation is unchanged. Otherwise it cancels any running rotation
	 * and sets an explicit start angle, so the animation always ends at 90 in portrait and 0 in
	 * landscape, turning about the center.
	 */
	public void setOrientation(TableAssets.Orientation orientation, float duration) {
		if (this.orientation == orientation)
			return;
		this.orientation = orientation;
		clearActions();
		setOrigin(getWidth() / 2, getHeight() / 2);
		switch (orientation) {
		case PORTRAIT: {
			setRotation(0);
			addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.rotateBy(90, duration, com.badlogic.gdx.math.Interpolation.smooth));
			// Portrait makes the note read-only and hides Save and Delete, leaving only Close.
			noteField.setDisabled(true);
			playerList.clearActions();
			// The list popup is placed on the stage rather than in this group, so it does not
			// inherit the group's rotation and needs transform enabled to be turned by itself.
			playerList.getScrollPane().setTransform(true);
			playerList.getScrollPane().setRotation(90);
			playerList.getScrollPane().layout();
			rotateLabel.setVisible(true);
			rotateIcon.setVisible(true);
			saveButton.setVisible(false);
			deleteButton.setVisible(false);
			break;
		}
		case LANDSCAPE: {
			setRotation(90);
			addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.rotateBy(-90, duration, com.badlogic.gdx.math.Interpolation.smooth));
			noteField.setDisabled(false);
			playerList.getScrollPane().clearActions();
			playerList.getScrollPane().setRotation(90);
			playerList.getScrollPane().setTransform(true);
			playerList.getScrollPane().setRotation(0);
			playerList.getScrollPane().layout();
			rotateLabel.setVisible(false);
			rotateIcon.setVisible(false);
			saveButton.setVisible(true);
			deleteButton.setVisible(true);
			break;
		}
		}
	}

	/**
	 * Builds parallel arrays in the map's iteration order, copies note text and color from
	 * playersX onto entries with the same key, then stores the array and map and sets the list
	 * items in that same order. The PlayerInfo objects are changed in place. An empty map throws
	 * at index 0 after the store and list are updated, leaving the field and swatch as they were;
	 * a null playersX throws before anything is stored.
	 */
	public void updatePlayers(ConcurrentHashMap<String, PlayerInfo> players, ConcurrentHashMap<String, PlayerInfo> playersX) {
		try {
			if (playerList != null && players != null) {
				PlayerInfo[] playersArray = new PlayerInfo[players.size()];
				String[] names = new String[players.size()];
				int index = 0;
				for (Map.Entry<String, PlayerInfo> entry : players.entrySet()) {
					PlayerInfo context = entry.getValue();
					if (playersX.containsKey(entry.getKey())) {
						context.setStatusText(playersX.get(entry.getKey()).getStatusText());
						context.setWinnerText(playersX.get(entry.getKey()).getWinnerText());
					}
					playersArray[index] = context;
					names[index] = entry.getValue().getUsername();
					index++;
				}
				store.setPlayers(playersArray);
				store.setPlayersByName(players);
				playerList.setItems(names);
				// Shows the first player's note and color after a refresh.
				noteField.setText(playersArray[0].getStatusText());
				setSwatchTexture(createColorTexture(playersArray[0].getWinnerText()));
			}
		} catch (Exception e) {
		}
	}

	public void showPlayer(String key) {
		try {
			// Made visible first, so the dialog opens even if the key is unknown and the rest
			// throws.
			setVisible(true);
			PlayerInfo context = store.getPlayersByName().get(key);
			// Selection is by username, and the stored index is then read back from the list.
			playerList.setSelected((Object) context.getUsername());
			noteField.setText(context.getStatusText());
			int selectedIndex = playerList.getSelectedIndex();
			store.setSelectedIndex(selectedIndex);
			String color = context.getWinnerText();
			if (color == null || color.isEmpty()) {
				color = TableAssets.loadedAssetNames.get(0);
			}
			setSwatchTexture(createColorTexture(color));
			// Keeps the shown color in the store so a Save without a palette tap preserves it.
			store.setName(color);
		} catch (Exception e) {
		}
	}

	public PlayerStore getStore() {
		return store;
	}

	/**
	 * Only the keyed player is reset, in the map and in the array.
	 */
	public void resetPlayer(String key) {
		try {
			// An unknown key throws here, before any player changes.
			store.getPlayersByName().get(key).setStatusText("");
			store.getPlayersByName().get(key).setWinnerText(TableAssets.loadedAssetNames.get(0));
			for (int i = 0; i < store.getPlayers().length; i++) {
				// Array entries match on getId, so this works only when map keys equal player ids.
				if (!key.equals(store.getPlayers()[i].getId())) continue;
				store.getPlayers()[i].setStatusText("");
				store.getPlayers()[i].setWinnerText(TableAssets.loadedAssetNames.get(0));
			}
			// Refreshes the view from the selected player, which need not be the one just reset.
			PlayerInfo context = store.getPlayers()[store.getSelectedIndex()];
			noteField.setText(context.getStatusText());
			String color = context.getWinnerText();
			if (color == null || color.isEmpty()) {
				color = TableAssets.loadedAssetNames.get(0);
			}
			setSwatchTexture(createColorTexture(color));
			store.setName(color);
		} catch (Exception e) {
		}
	}
}
