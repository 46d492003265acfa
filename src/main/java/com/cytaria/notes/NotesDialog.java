package com.cytaria.notes;

import com.badlogic.gdx.f.a.b.f;
import com.badlogic.gdx.f.a.b.g;
import com.badlogic.gdx.f.a.b.h;
import com.badlogic.gdx.f.a.b.k;
import com.badlogic.gdx.f.a.b.o;
import com.badlogic.gdx.f.a.b.p;
import com.badlogic.gdx.f.a.b.q;
import com.badlogic.gdx.f.a.b.r;
import com.badlogic.gdx.f.a.c.d;
import com.badlogic.gdx.f.a.c.n;
import com.badlogic.gdx.f.a.e;
import com.badlogic.gdx.graphics.g2d.j;
import com.badlogic.gdx.graphics.m;
import com.cytaria.core.TableAssets;
import com.cytaria.helper.DebugLog;
import com.cytaria.seat.PlayerInfo;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Note and color editor for table players. A PlayerInfo's statusText holds the note and its
 * winnerText the color string.
 */
public class NotesDialog extends e {

	private static final String TAG = "b";
	private NotesListener listener;
	k playerList;
	TableAssets.Orientation orientation = TableAssets.Orientation.LANDSCAPE;
	g rotateLabel;
	f rotateIcon;
	boolean listVisible = false;
	PlayerStore store;
	private p noteField;
	f playerDropdown;
	q saveButton;
	q closeButton;
	q deleteButton;
	f colorSwatch;
	f colorArrow;
	o colorPalette;

	public NotesDialog(NotesListener listener) {
		this.listener = listener;
		build();
	}

	private void build() {

		store = new PlayerStore();

		c(TableAssets.betSliderWidth, TableAssets.knobSize);

		a(1080 - TableAssets.betSliderWidth / 2f, 540 - TableAssets.knobSize / 2f);

		f background = new f(new n(new j(TableAssets.textures.get("user_notes_bg"))));
		background.c(TableAssets.betSliderWidth, TableAssets.knobSize);

		playerDropdown = new f(new n(new j(TableAssets.textures.get("dropdown_open"))));
		playerDropdown.a(TableAssets.betSliderWidth * 0.6f + 30 - TableAssets.betSliderWidth/10, TableAssets.knobSize * 0.75f);
		playerDropdown.c(TableAssets.betSliderWidth / 10, TableAssets.betSliderWidth / 10);

		k.b_2 listStyle = new k.b_2();
		listStyle.a = TableAssets.fonts.get("roboto_medium_black");
		listStyle.b = com.badlogic.gdx.graphics.b_2.a("414042");
		listStyle.d = new n(new j(TableAssets.textures.get("player_list_bg")));
		listStyle.d.a(TableAssets.betSliderWidth * 0.05f);

		com.badlogic.gdx.f.a.b.j.a_2 scrollStyle = new com.badlogic.gdx.f.a.b.j.a_2();
		scrollStyle.a = new n(new j(TableAssets.textures.get("player_list_bg")));
		listStyle.e = scrollStyle;

		h.a_2 itemStyle = new h.a_2();
		itemStyle.a = TableAssets.fonts.get("roboto_medium_black");
		itemStyle.d = new n(new j(TableAssets.textures.get("color_list_bg")));
		itemStyle.d.a(TableAssets.betSliderWidth * 0.05f);
		itemStyle.b = com.badlogic.gdx.graphics.b_2.b;
		itemStyle.c = com.badlogic.gdx.graphics.b_2.b;
		listStyle.f = itemStyle;

		playerList = new k<String>(listStyle);
		playerList.c(TableAssets.betSliderWidth * 0.6f, TableAssets.betSliderWidth / 10);
		playerList.a(TableAssets.betSliderWidth * 0.6f - TableAssets.betSliderWidth * 0.6f + 30, TableAssets.knobSize * 0.75f);

		// The index read here must index store.getPlayers(). updatePlayers fills the names and
		// that array in the same order.
		playerList.a(new d() {
			@Override
			public void a(d.a_2 event, com.badlogic.gdx.f.a.b_2 actor) {
				try {
					int selectedIndex = playerList.D();
					PlayerInfo context = store.getPlayers()[selectedIndex];
					noteField.c(context.getStatusText());
					colorSwatch.a(new n(new j(createColorTexture(context.getWinnerText()))));
					store.setSelectedIndex(selectedIndex);
					// Seeds the pending color with the player's own, so Save keeps it unless a
					// swatch is picked.
					store.setName(context.getWinnerText());
				} catch (Exception e) {
					// Reached when no players are loaded yet or the index is out of range. The
					// note empties and the first loaded color shows.
					noteField.c("");
					colorSwatch.a(new n(new j(createColorTexture(TableAssets.loadedAssetNames.get(0)))));
				}
			}
		});

		q.a_2 style1 = new q.a_2();
		style1.m = TableAssets.fonts.get("roboto_medium_white2");
		style1.a = new n(new j(TableAssets.textures.get("user_notes_delete")));

		deleteButton = new q("Delete", style1);
		deleteButton.c(TableAssets.betSliderGap, TableAssets.betSliderPad);
		deleteButton.a(30 + TableAssets.betSliderGap + 15, 15);

		deleteButton.a(new com.badlogic.gdx.f.a.g() {
			@Override
			public boolean a(com.badlogic.gdx.f.a.f event, float x, float y, int pointer, int button) {
				try {
					int selectedIndex = playerList.D();
					PlayerInfo context = store.getPlayers()[selectedIndex];
					if (listener != null) {
						listener.onDelete(context);
					}
				} catch (Exception e) {
				} finally {
					// Runs in finally, so the dialog closes even when the lookup or the listener
					// throws.
					NotesDialog.this.a(false);
				}
				return super.a(event, x, y, pointer, button);
			}
		});

		q.a_2 style = new q.a_2();
		style.m = TableAssets.fonts.get("roboto_medium_white2");
		style.a = new n(new j(TableAssets.textures.get("user_notes_save")));

		saveButton = new q("Save", style);
		saveButton.c(TableAssets.betSliderGap, TableAssets.betSliderPad);
		saveButton.a(30, 15);

		saveButton.a(new com.badlogic.gdx.f.a.g() {
			@Override
			public boolean a(com.badlogic.gdx.f.a.f event, float x, float y, int pointer, int button) {
				try {
					String note = noteField.T();
					// A null note skips the save. The pending color in store.getName() is written
					// with the note.
					if (note != null) {
						int selectedIndex = playerList.D();
						PlayerInfo context = store.getPlayers()[selectedIndex];
						context.setStatusText(note);
						context.setWinnerText(store.getName());
						if (listener != null) {
							listener.onSave(context);
						}
					}
				} catch (Exception e) {
				} finally {
					NotesDialog.this.a(false);
				}
				return super.a(event, x, y, pointer, button);
			}
		});

		q.a_2 style3 = new q.a_2();
		style3.a = new n(new j(TableAssets.textures.get("buyin_popup_cancel")));
		style3.m = TableAssets.fonts.get("roboto_medium_white2");

		closeButton = new q("Close", style3);
		closeButton.c(TableAssets.betSliderGap, TableAssets.betSliderPad);
		closeButton.a(30 + TableAssets.betSliderGap + 15 + TableAssets.betSliderGap + 15, 15);

		closeButton.a(new com.badlogic.gdx.f.a.g() {
			@Override
			public boolean a(com.badlogic.gdx.f.a.f event, float x, float y, int pointer, int button) {
				NotesDialog.this.a(false);
				return super.a(event, x, y, pointer, button);
			}
		});

		playerDropdown.a(new com.badlogic.gdx.f.a.g() {
			@Override
			public boolean a(com.badlogic.gdx.f.a.f event, float x, float y, int pointer, int button) {
				try {
					DebugLog.write(TAG, "player list dropdown clicked: isVisible: " + listVisible);
					// The flag flips only after the call succeeds, so a throw leaves it unchanged.
					if (listVisible) {
						playerList.G();
						listVisible = false;
					} else {
						playerList.E();
						listVisible = true;
					}
				} catch (Exception e) {
				}
				return super.a(event, x, y, pointer, button);
			}
		});

		g.a_2 labelStyle = new g.a_2();
		labelStyle.a = TableAssets.fonts.get("roboto_medium_white2");

		rotateLabel = new g("Rotate Device to Edit", labelStyle);
		rotateLabel.c(TableAssets.betSliderGap * 2 + 15 + 15, TableAssets.betSliderPad);
		rotateLabel.a(15 + TableAssets.betSliderPad, 15);

		m texture2 = TableAssets.textures.get("icon_rotate");
		texture2.a(m.a_2.Linear, m.a_2.Linear);

		rotateIcon = new f(texture2);
		rotateIcon.c(TableAssets.betSliderPad / 2, TableAssets.betSliderPad / 2);
		rotateIcon.a(30 + 15 / 2f, 30 + 15 / 2f);
		// The field starts as LANDSCAPE, so this branch always runs here. It matches the landscape
		// case in setOrientation.
		if (orientation == TableAssets.Orientation.LANDSCAPE) {
			rotateLabel.a(false);
			rotateIcon.a(false);
		}

		r.g textFieldStyle = new r.g();
		textFieldStyle.e = new n(new j(TableAssets.textures.get("user_notes_input_field")));
		textFieldStyle.a = TableAssets.fonts.get("roboto_medium_white");
		textFieldStyle.b = com.badlogic.gdx.graphics.b_2.c;
		textFieldStyle.e.a(15);
		textFieldStyle.e.b(15);
		textFieldStyle.e.d(15);
		textFieldStyle.e.c(15);
		textFieldStyle.h = new n(new j(TableAssets.textures.get("chat_field_cursor")));
		textFieldStyle.i = new n(new j(TableAssets.textures.get("chat_field_cursor")));

		noteField = new p("", textFieldStyle);
		noteField.g(10);
		noteField.b(" Save your note here..");
		noteField.c(TableAssets.betSliderWidth - 60, TableAssets.knobSize / 2 - 15);
		noteField.a(TableAssets.betSliderWidth * 0.6f - TableAssets.betSliderWidth * 0.6f + 30, 15 + TableAssets.betSliderPad + 15);

		noteField.a(new r.f() {
			@Override
			public void a(r textField, char c) {
				// Restores the placeholder each time the field is emptied by typing.
				if (textField.T() != null && textField.T().isEmpty()) {
					textField.b(" Save your note here..");
					noteField.b(" Save your note here..");
				}
			}
		});

		noteField.a(new com.badlogic.gdx.f.a.g() {
			@Override
			public boolean a(com.badlogic.gdx.f.a.f event, float x, float y, int pointer, int button) {
				return super.a(event, x, y, pointer, button);
			}
		});

		c(background);
		c(playerList);
		c(playerDropdown);
		c(saveButton);
		c(closeButton);
		c(deleteButton);
		c(noteField);
		c(rotateLabel);
		c(rotateIcon);

		// Without loaded names, colorSwatch and colorPalette stay null. Later calls on them throw
		// inside try blocks.
		if (TableAssets.loadedAssetNames != null) {
			colorPalette = new o();
			colorPalette.U();
			colorPalette.T();
			com.badlogic.gdx.f.a.b.c cell = colorPalette.S();
			cell.a(TableAssets.betSliderPad - 7).b(TableAssets.betSliderPad - 7).e(7).d(7);

			// Palette width is count × betSliderPad + 15. For example, 4 colors with pad 60 gives
			// 255, placed 30 short of the right edge.
			colorPalette.a(TableAssets.betSliderWidth - (TableAssets.loadedAssetNames.size() * TableAssets.betSliderPad + 15) - 15 - 15, TableAssets.knobSize * 0.75f - TableAssets.betSliderPad - 15);
			colorPalette.c(TableAssets.loadedAssetNames.size() * TableAssets.betSliderPad + 15, TableAssets.betSliderPad + 7);
			colorPalette.a(new n(new j(TableAssets.textures.get("color_list_bg"))));
			for (int i = 0; i < TableAssets.loadedAssetNames.size(); i++) {
				// Must be final to be captured by the click handler below.
				final String color = TableAssets.loadedAssetNames.get(i);
				m texture = createColorTexture(color);
				// A color string that fails to parse yields null and gets no swatch. The palette
				// can then hold fewer entries than its width allows.
				if (texture != null) {
					final f swatch = new f(texture);
					// the swatch carries its color as the actor name
					swatch.a(color);
					swatch.a(new com.badlogic.gdx.f.a.g() {
						@Override
						public boolean a(com.badlogic.gdx.f.a.f event, float x, float y, int pointer, int button) {
							try {
								// Taking the value from the swatch lets a later Save write the
								// picked color.
								store.setName(swatch.y());
								if (colorSwatch != null) {
									colorSwatch.a(new n(new j(createColorTexture(color))));
									colorPalette.a(false);
								}
							} catch (Exception e) {
							}
							return super.a(event, x, y, pointer, button);
						}
					});
					colorPalette.e(swatch);
				}
			}
			colorPalette.a(false);
			colorSwatch = new f(createColorTexture("#ffff0000"));
			colorSwatch.c(TableAssets.betSliderWidth / 10, TableAssets.betSliderWidth / 10);
			colorSwatch.a(TableAssets.betSliderWidth - 15 - 15 - TableAssets.betSliderWidth / 10 - TableAssets.betSliderWidth / 10 - 7, TableAssets.knobSize * 0.75f);

			colorArrow = new f(new n(new j(TableAssets.textures.get("dropdown_open"))));
			colorArrow.c(TableAssets.betSliderWidth / 10, TableAssets.betSliderWidth / 10);
			colorArrow.a(TableAssets.betSliderWidth - 15 - 15 - TableAssets.betSliderWidth / 10, TableAssets.knobSize * 0.75f);

			colorArrow.a(new com.badlogic.gdx.f.a.g() {
				@Override
				public boolean a(com.badlogic.gdx.f.a.f event, float x, float y, int pointer, int button) {
					if (colorPalette != null) {
						if (colorPalette.k()) {
							colorPalette.a(false);
						} else {
							colorPalette.a(true);
						}
					}
					return super.a(event, x, y, pointer, button);
				}
			});
			c(colorArrow);
			c(colorSwatch);
			c(colorPalette);
		}
	}

	/**
	 * Null or empty input falls back to the first loaded name. Any failure, including an empty
	 * name list, returns null.
	 */
	private m createColorTexture(String colorname) {
		m texture = null;
		try {
			DebugLog.write(TAG, "getColorTexture, color: " + colorname);
			String color = colorname;
			if (color == null || color.isEmpty()) {
				color = TableAssets.loadedAssetNames.get(0);
			}
			// The pad is truncated to int, so 45.7 gives a 45×45 pixmap.
			com.badlogic.gdx.graphics.k pixmap = new com.badlogic.gdx.graphics.k((int) TableAssets.betSliderPad, (int) TableAssets.betSliderPad, com.badlogic.gdx.graphics.k.c.RGB565);
			pixmap.a(com.badlogic.gdx.graphics.b_2.a(color));
			pixmap.a(com.badlogic.gdx.graphics.k.a_2.None);
			pixmap.a();
			texture = new m(pixmap, false);
			pixmap.c();
			texture.a(m.a_2.Linear, m.a_2.Linear);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return texture;
	}

	public void setOrientation(TableAssets.Orientation orientation, float duration) {
		// Calling again with the current orientation does nothing, so the rotation isn't applied
		// twice.
		if (this.orientation == orientation)
			return;
		this.orientation = orientation;
		b();
		d(n() / 2, o() / 2);
		switch (orientation) {
		case PORTRAIT: {
			// Portrait starts from 0 and passes 90. Landscape starts from 90 and passes -90, so
			// the two branches mirror each other.
			g(0);
			a(com.badlogic.gdx.f.a.a.a_2.b(90, duration, com.badlogic.gdx.math.c.b));
			noteField.f(true);
			playerList.b();
			playerList.H().g(true);
			playerList.H().g(90);
			playerList.H().g_();
			rotateLabel.a(true);
			rotateIcon.a(true);
			// Save and delete get the same flag as the rotate hint's opposite. Landscape sets them
			// back.
			saveButton.a(false);
			deleteButton.a(false);
			break;
		}
		case LANDSCAPE: {
			g(90);
			a(com.badlogic.gdx.f.a.a.a_2.b(-90, duration, com.badlogic.gdx.math.c.b));
			noteField.f(false);
			playerList.H().b();
			playerList.H().g(90);
			playerList.H().g(true);
			playerList.H().g(0);
			playerList.H().g_();
			rotateLabel.a(false);
			rotateIcon.a(false);
			saveButton.a(true);
			deleteButton.a(true);
			break;
		}
		}
	}

	/**
	 * Entries in playersX overwrite note and color on matching keys. This changes PlayerInfo
	 * objects in players itself.
	 */
	public void updatePlayers(ConcurrentHashMap<String, PlayerInfo> players, ConcurrentHashMap<String, PlayerInfo> playersX) {
		try {
			if (playerList != null && players != null) {
				PlayerInfo[] playersArray = new PlayerInfo[players.size()];
				String[] names = new String[players.size()];
				int index = 0;
				// The names and the array are filled in one pass, so list position i always
				// matches playersArray[i].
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
				playerList.a(names);
				// An empty players map throws here after the store and list are already set. The
				// catch leaves them that way.
				noteField.c(playersArray[0].getStatusText());
				colorSwatch.a(new n(new j(createColorTexture(playersArray[0].getWinnerText()))));
			}
		} catch (Exception e) {
		}
	}

	public void showPlayer(String key) {
		try {
			a(true);
			// A missing key makes context null. The NPE is swallowed after a(true) has already
			// run.
			PlayerInfo context = store.getPlayersByName().get(key);
			playerList.a((Object) context.getUsername());
			noteField.c(context.getStatusText());
			// Read after selecting the username, so the stored index follows the list.
			int selectedIndex = playerList.D();
			store.setSelectedIndex(selectedIndex);
			String color = context.getWinnerText();
			if (color == null || color.isEmpty()) {
				color = TableAssets.loadedAssetNames.get(0);
			}
			colorSwatch.a(new n(new j(createColorTexture(color))));
			// The fallback color is stored too, so Save writes it rather than an empty string.
			store.setName(color);
		} catch (Exception e) {
		}
	}

	public PlayerStore getStore() {
		return store;
	}

	/**
	 * Every player in the array is reset, not only key. The keyed entry is usually one of those
	 * same objects.
	 */
	public void resetPlayer(String key) {
		try {
			// A missing key throws here before anything is reset.
			store.getPlayersByName().get(key).setStatusText("");
			store.getPlayersByName().get(key).setWinnerText(TableAssets.loadedAssetNames.get(0));
			for (int i = 0; i < store.getPlayers().length; i++) {
				store.getPlayers()[i].setStatusText("");
				store.getPlayers()[i].setWinnerText(TableAssets.loadedAssetNames.get(0));
			}
			PlayerInfo context = store.getPlayers()[store.getSelectedIndex()];
			noteField.c(context.getStatusText());
			String color = context.getWinnerText();
			if (color == null || color.isEmpty()) {
				color = TableAssets.loadedAssetNames.get(0);
			}
			colorSwatch.a(new n(new j(createColorTexture(color))));
			store.setName(color);
		} catch (Exception e) {
		}
	}
}
