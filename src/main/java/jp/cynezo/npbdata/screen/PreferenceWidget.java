/*
 * Provides the settings screen for one home-screen widget: it restores that widget's saved options
 * into spinners, switches and seek bars, and writes them back when OK is pressed. Every setting
 * lives in preferences under a key made of a prefix and the widget ID, so onCreate and
 * clickButtonOK must use the same prefixes and the same value mappings. The same screen also keeps
 * a JSON file of five design templates: onCreate repairs or creates it and lists the saved ones,
 * and clickButtonOK can overwrite one slot. After saving, clickButtonOK starts an updater chosen
 * by widget size, sets the activity result and finishes. Cancel and back hand the widget ID back
 * to the system only when isConfigured is set.
 */
package jp.cynezo.npbdata.screen;

import android.app.Activity;
import android.appwidget.AppWidgetHost;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import jp.cynezo.npbdata.common.TextController;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.WidgetUtils;
import unnamed.WidgetUpdateTask;
import unnamed.PlayerStatsUpdater;
import unnamed.StandingsWidgetUpdater;
import unnamed.ErrorReporter;
import unnamed.TemplateSelectListener;
import unnamed.ButtonClickListener;
import unnamed.TemplateSettings;
import unnamed.NumberUtils;
import unnamed.PreviewSelectListener;
import unnamed.SpinnerItem;
import unnamed.SpinnerUtil;
import unnamed.SeekBarListener;
import unnamed.KeyBuilder;
import unnamed.UpdateRunnable;
import unnamed.DialogBuilder;
import unnamed.UpdateChecker;
import unnamed.SpinnerItemAdapter;
import unnamed.PrefStore;
import unnamed.ThemeHelper;
import unnamed.TextColorListener;
import unnamed.CheckedChangeListener;

import jp.cynezo.npbdata.R;

/**
 * Serves two cases, chosen by isConfigured. When the flag is false, an existing widget is being
 * edited: the ID comes from the "WidgetID" extra and the size from preferences. When it is true,
 * setWidgetSize has supplied the size: the ID comes from the standard app widget extra,
 * clickButtonOK registers the ID, and cancel or back delete it again.
 */
public class PreferenceWidget extends Activity {
    /**フィールド変数*/
    public final WeakReference contextRef = new WeakReference<>(this);
    /**
     * All per-widget values go through this store under the "UserPref" name. Keys join a prefix
     * with the widget ID, so "BGClear_" and ID 42 give "BGClear_42". clickButtonOK also opens the
     * same file name directly to keep the ID list.
     */
    public final PrefStore prefs = new PrefStore("UserPref");
    /**
     * Filled once in onCreate with the twelve team color spinners, in the same team order as
     * labelViewList, so index i in both lists refers to the same team.
     */
    public final ArrayList spinnerList = new ArrayList<>();
    /**
     * Team name labels, added in the same order as spinnerList so the two lists pair by index.
     */
    public final ArrayList labelViewList = new ArrayList<>();
    /**
     * Size code; stays 0 until onCreate reads it or setWidgetSize sets it. Values 1 to 6 pick the
     * widget-type resource arrays in onCreate and the updater in clickButtonOK. Any other value
     * uses the "other" type arrays and starts no updater.
     */
    public int widgetSize = 0;
    /**
     * Widget ID taken from the launching intent. A value of 0, which equals
     * AppWidgetManager.INVALID_APPWIDGET_ID, makes clickButtonOK return RESULT_CANCELED without
     * writing anything.
     */
    public int widgetId = 0;
    /**
     * Set to true only by setWidgetSize in this class. When true, clickButtonOK adds the ID to the
     * stored ID list and saves the size, a setup dialog is shown, and cancel or back call
     * deleteAppWidgetId.
     */
    public boolean isConfigured = false;
    public ImageView previewImage;
    public Switch regulationsSwitch;
    public Switch templateSwitch;
    public SeekBar bgClearSeekBar;
    public SeekBar textClearSeekBar;
    public SeekBar textSizeSeekBar;
    public TextView titleLabel;
    public TextView baystarsLabel;
    public TextView bgClearLabel;
    public TextView buffaloesLabel;
    public TextView carpLabel;
    public TextView dragonsLabel;
    public TextView eaglesLabel;
    public TextView fightersLabel;
    public TextView giantsLabel;
    public TextView hawksLabel;
    public TextView lionsLabel;
    public TextView marinesLabel;
    public TextView swallowsLabel;
    public TextView tigersLabel;
    public TextView textClearLabel;
    public TextView textSizeLabel;
    public EditText templateNameField;
    public Spinner marinesColorSpinner;
    public Spinner bgColorSpinner;
    public Spinner textColorSpinner;
    public Spinner baystarsColorSpinner;
    public Spinner buffaloesColorSpinner;
    public Spinner carpColorSpinner;
    public Spinner dragonsColorSpinner;
    public Spinner eaglesColorSpinner;
    public Spinner fightersColorSpinner;
    public Spinner giantsColorSpinner;
    public Spinner hawksColorSpinner;
    public Spinner lionsColorSpinner;
    public Spinner swallowsColorSpinner;
    public Spinner teamRankSpinner;
    public Spinner statsTeamSpinner;
    public Spinner statsNoSpinner;
    public Spinner statsSpinner1;
    public Spinner statsSpinner2;
    public Spinner statsSpinner3;
    public Spinner rankStatsSpinner;
    public Spinner rankSortSpinner;
    public Spinner templateNameSpinner;
    public Spinner templateSelectSpinner;
    public Spinner tigersColorSpinner;
    public Spinner widgetTypeSpinner;

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * ウィジェットサイズをセットし、設定済みとして扱う
     *
     * @param widgetSize 設定するウィジェットサイズ
     */
    public final void setWidgetSize(int widgetSize) {
        // With the flag set, onCreate no longer reads the size from "WidgetSize_<id>". The size
        // given here is therefore the one onCreate uses to choose the type arrays, and the one
        // clickButtonOK stores.
        this.isConfigured = true;
        this.widgetSize = widgetSize;
    }

    /**
     * スピナーで選択された要素を、keyにウィジェットIDを付けたKeyで保存する(空の場合は削除する)
     *
     * @param spinner 値を保存するスピナー
     * @param key     保存先のKeyの先頭部分
     */
    public final void saveSpinnerPref(Spinner spinner, String key) {
        // The selected item is cast to SpinnerItem, so the spinner must have been filled with
        // SpinnerItem entries, for example by fillSpinner, and must have a selection. The value
        // saved is the item's code, not its visible label.
        final SpinnerItem item = (SpinnerItem) spinner.getSelectedItem();
        final String prefString = item.code;
        // A null code writes nothing and keeps any older value. An empty code deletes the key
        // instead of storing "". onCreate reads team colors back with default "", so both give the
        // same empty selection. Example: picking the empty entry on the giants spinner for widget
        // 42 removes "TeamColorG_42".
        if (prefString != null) {
            if (prefString.equals("")) {
                this.prefs.remove(
                        getApplicationContext(),
                        key + this.widgetId
                );
            } else {
                this.prefs.putString(
                        getApplicationContext(),
                        key + this.widgetId,
                        prefString
                );
            }
        }
    }

    /**スピナーに要素をセットする
     *
     * @param spinner セットするスピナー
     * @param ref セットする要素(1: 色の一覧, 2: チームカラーの一覧)
     */
    public final void fillSpinner(Spinner spinner, int ref) {
        // Builds one SpinnerItem per index, pairing a display name with a color code taken from
        // two parallel string arrays. ref 1 uses the general color arrays and ref 2 the team color
        // arrays.
        final ArrayList list = new ArrayList<>();
        String[] strArrays = null,
                colorCodes = null;
        if(ref == 1) {
            strArrays = getResources().getStringArray(R.array.widget_color_names);
            colorCodes = getResources().getStringArray(R.array.widget_color_codes);
        } else if(ref == 2) {
            strArrays = getResources().getStringArray(R.array.team_color_names);
            colorCodes = getResources().getStringArray(R.array.team_color_codes);
        }
        // The name and code arrays must be the same length so every name has a code. On a mismatch
        // the method logs under the tag "BBW" and returns before setAdapter, so the spinner keeps
        // whatever adapter it had before.
        if(strArrays.length == colorCodes.length) {
            for(int i = 0; i < colorCodes.length; ++i) {
                list.add(new SpinnerItem(strArrays[i], colorCodes[i]));
            }
        } else {
            Log.d(
                    "BBW",
                    "Error: The number of Spinner Items does not match."
            );
            return;
        }
        // The adapter shows the SpinnerItem list, and the dropdown rows use this app's own
        // spinner_dropdown_item layout.
        final ArrayAdapter adapter = new SpinnerItemAdapter(this, list);
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spinner.setAdapter(adapter);
    }


    /**
     * ボタンを押した時の処理
     * ウィジェットの更新とパラメータの保存
     */
    public void clickButtonOK(View view) {
        // Every value saved below is read from the current widget state, so this must run after
        // onCreate has filled the spinners. Each spinner that is read needs a selected
        // SpinnerItem, or the field access after the cast fails.
        final Context context = getApplicationContext();
        // ID 0 covers both a missing "WidgetID" extra and an invalid standard extra. In that case
        // the ID is put in the result intent, the result is RESULT_CANCELED, and finish runs with
        // no preference written.
        if (this.widgetId == 0) {
            final Intent intent = new Intent();
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, this.widgetId);
            setResult(RESULT_CANCELED, intent);
        } else {
            if (this.isConfigured) {
                //ウィジェットIDの一覧に追加する
                final SharedPreferences userPrefs = context.getSharedPreferences("UserPref", Context.MODE_PRIVATE);
                final SharedPreferences defaultPrefs = PreferenceManager.getDefaultSharedPreferences(context);
                String widgetIds;
                // The ID list may live in either the "UserPref" file or the default preferences.
                // UserPref is read first, and the write further down goes back to the file read.
                if (userPrefs.contains("WidgetIds")) {
                    widgetIds = userPrefs.getString("WidgetIds", null);
                } else if (defaultPrefs.contains("WidgetIds")) {
                    widgetIds = defaultPrefs.getString("WidgetIds", null);
                } else {
                    widgetIds = null;
                }
                String[] idStrings = null;
                int length;
                // The ID list is one string of IDs joined by "@", such as "12@34". It is split
                // only when it begins with a digit. Null, empty or text such as "none" gives
                // length 0, and the list is then replaced by this ID alone.
                if (widgetIds != null && widgetIds.matches("^[0-9]+.*")) {
                    idStrings = widgetIds.split("@");
                    length = idStrings.length;
                } else {
                    length = 0;
                }
                // Each part is parsed to an int. If NumberUtils.toInt throws NumberFormatException
                // for a part, the error is printed and that slot keeps its default 0.
                final int[] ids = new int[length];
                for (int i = 0; i < length; ++i) {
                    try {
                        ids[i] = NumberUtils.toInt(idStrings[i]);
                    } catch (final ArrayIndexOutOfBoundsException e) {
                        e.printStackTrace();
                    } catch (final NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                // Example: list "12@34" and ID 56 becomes "12@34@56". For ID 34 the loop finds
                // ids[1] == 34 and the string is left as it is, so pressing OK again for a
                // registered ID adds nothing.
                if (widgetIds != null && length > 0) {
                    boolean registered = false;
                    for (int i = 0; i < length; ++i) {
                        if (ids[i] == this.widgetId) {
                            registered = true;
                            break;
                        }
                    }
                    if (!registered) {
                        widgetIds = widgetIds.concat("@" + this.widgetId);
                    }
                } else {
                    widgetIds = String.valueOf(this.widgetId);
                }
                // The list goes to the default preferences only when it was found there and not in
                // UserPref. In every other case, including when neither file had it, it goes to
                // UserPref. commit() writes synchronously, so the list is stored before the
                // updater below starts.
                if (!userPrefs.contains("WidgetIds") && defaultPrefs.contains("WidgetIds")) {
                    final SharedPreferences.Editor editor = defaultPrefs.edit();
                    editor.putString("WidgetIds", widgetIds);
                    editor.commit();
                } else {
                    final SharedPreferences.Editor editor = userPrefs.edit();
                    editor.putString("WidgetIds", widgetIds);
                    editor.commit();
                }

                // The size is written only on the isConfigured path. When editing, onCreate has
                // already read the size from this same key, so nothing changes.
                final String size = "WidgetSize_" + this.widgetId;
                this.prefs.putInt(context, this.widgetSize, size);
            }

            //基本設定
            final String widgetType = "WidgetType_" + this.widgetId;
            // Saved as the int value of the selected type item. onCreate reads it back with
            // default 0 and selects the item by value, not by position.
            this.prefs.putInt(context, ((SpinnerItem) this.widgetTypeSpinner.getSelectedItem()).value, widgetType);

            // Only type values 71 and 72 save the rank options. Any other type leaves older
            // "PlayerRank*" keys for this ID as they were.
            if((((SpinnerItem) this.widgetTypeSpinner.getSelectedItem()).value == 71)
                    || (((SpinnerItem) this.widgetTypeSpinner.getSelectedItem()).value == 72)) {
                final String rankTeam = "PlayerRankTeam_" + this.widgetId;
                this.prefs.putInt(
                        context,
                        ((SpinnerItem) this.teamRankSpinner.getSelectedItem()).value,
                        rankTeam
                );
                // The sort order is stored as a boolean: true when the selected code is "asc",
                // false for any other code. onCreate turns it back into a selection of "asc" or
                // "desc".
                this.prefs.putBoolean(
                        getApplicationContext(),
                        "PlayerRankSort_" + this.widgetId,
                        ((SpinnerItem) this.rankSortSpinner.getSelectedItem()).code.equals("asc")
                );
                this.prefs.putBoolean(
                        getApplicationContext(),
                        "PlayerRankRegulations_" + this.widgetId,
                        this.regulationsSwitch.isChecked()
                );
                this.prefs.putString(
                        getApplicationContext(),
                        "PlayerRankStats_" + this.widgetId,
                        ((SpinnerItem) this.rankStatsSpinner.getSelectedItem()).code
                );
            }

            // Type values 81 and 82 save the stats options. The team is stored as an int value.
            // The player is stored twice, the selected item's code under "PlayerStatsNo_" and its
            // label under "PlayerStatsName_", followed by the three stat codes.
            if((((SpinnerItem) this.widgetTypeSpinner.getSelectedItem()).value == 81)
                    || (((SpinnerItem) this.widgetTypeSpinner.getSelectedItem()).value == 82)) {
                final String statsTeam = "PlayerStatsTeam_" + this.widgetId;
                this.prefs.putInt(
                        context,
                        ((SpinnerItem) this.statsTeamSpinner.getSelectedItem()).value,
                        statsTeam
                );
                this.prefs.putString(
                        getApplicationContext(),
                        "PlayerStatsNo_" + this.widgetId,
                        ((SpinnerItem) this.statsNoSpinner.getSelectedItem()).code
                );
                this.prefs.putString(
                        getApplicationContext(),
                        "PlayerStatsName_" + this.widgetId,
                        ((SpinnerItem) this.statsNoSpinner.getSelectedItem()).label
                );
                this.prefs.putString(
                        getApplicationContext(),
                        "PlayerStatsStats1_" + this.widgetId,
                        ((SpinnerItem) this.statsSpinner1.getSelectedItem()).code
                );
                this.prefs.putString(
                        getApplicationContext(),
                        "PlayerStatsStats2_" + this.widgetId,
                        ((SpinnerItem) this.statsSpinner2.getSelectedItem()).code
                );
                this.prefs.putString(
                        getApplicationContext(),
                        "PlayerStatsStats3_" + this.widgetId,
                        ((SpinnerItem) this.statsSpinner3.getSelectedItem()).code
                );
            }
            //ウィジェットフォントカスタマイズ機能
            this.prefs.putString(
                    getApplicationContext(),
                    "BGColor_" + this.widgetId,
                    ((SpinnerItem) this.bgColorSpinner.getSelectedItem()).code
            );
            // The background seek bar is stored inverted: progress 102 stores 153, progress 0
            // stores 255. onCreate applies the same 255-minus mapping when restoring, so a saved
            // value comes back to the same bar position.
            final String bgClear = "BGClear_" + this.widgetId;
            this.prefs.putInt(
                    context,
                    (255 - this.bgClearSeekBar.getProgress()),
                    bgClear
            );

            this.prefs.putString(
                    getApplicationContext(),
                    "TextColor_" + this.widgetId,
                    ((SpinnerItem) this.textColorSpinner.getSelectedItem()).code
            );
            final String textSize = "TextSize_" + this.widgetId;
            // Text size is stored as an offset, progress minus 7. Progress 7 stores 0 and progress
            // 0 stores -7. onCreate adds 7 back to get the progress.
            this.prefs.putInt(
                    context,
                    (this.textSizeSeekBar.getProgress() - 7),
                    textSize
            );
            // Same 255-minus inversion as BGClear: progress 0 stores 255 and progress 255 stores
            // 0.
            final String textClear = "TextClear_" + this.widgetId;
            this.prefs.putInt(
                    context,
                    (255 - this.textClearSeekBar.getProgress()),
                    textClear
            );

            //チームカラー
            saveSpinnerPref(this.dragonsColorSpinner, "TeamColorD_");
            // Every team color goes through saveSpinnerPref, so an empty choice removes that
            // team's key. These prefixes must match the ones onCreate reads back; a mismatch would
            // restore an empty color.
            saveSpinnerPref(this.swallowsColorSpinner, "TeamColorS_");
            saveSpinnerPref(this.giantsColorSpinner, "TeamColorG_");
            saveSpinnerPref(this.tigersColorSpinner, "TeamColorT_");
            saveSpinnerPref(this.carpColorSpinner, "TeamColorC_");
            saveSpinnerPref(this.baystarsColorSpinner, "TeamColorYB_");
            saveSpinnerPref(this.hawksColorSpinner, "TeamColorH_");
            saveSpinnerPref(this.fightersColorSpinner, "TeamColorF_");
            saveSpinnerPref(this.lionsColorSpinner, "TeamColorL_");
            saveSpinnerPref(this.buffaloesColorSpinner, "TeamColorBS_");
            saveSpinnerPref(this.eaglesColorSpinner, "TeamColorE_");
            saveSpinnerPref(this.marinesColorSpinner, "TeamColorM_");

            //Toast
            if (this.isConfigured) {
                // Which message is shown depends only on isConfigured: the "added" text on the
                // isConfigured path, the "changed" text when editing.
                Toast.makeText(this, getString(R.string.widget_added), Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(this, getString(R.string.widget_changed), Toast.LENGTH_LONG).show();
            }

            //WidgetUpdate
            if(WidgetUtils.isActiveWidget(context, this.widgetId)) {
                // Chooses the updater by size: 1 and 2 start WidgetUpdateTask with a last argument
                // of 0 and 1; 5, 6 and 4 start PlayerStatsUpdater with 0, 1 and 2; 3 starts
                // StandingsWidgetUpdater. Other sizes start nothing, and so does any ID that
                // WidgetUtils.isActiveWidget rejects. All preferences above are written before
                // this runs.
                if(this.widgetSize == 1) {
                    new WidgetUpdateTask(
                            context,
                            this.widgetId,
                            2,
                            0
                    ).start();
                } else if(this.widgetSize == 2) {
                    new WidgetUpdateTask(
                            context,
                            this.widgetId,
                            2,
                            1
                    ).start();
                } else if(this.widgetSize == 5) {
                    new PlayerStatsUpdater(
                            context,
                            this.widgetId,
                            2,
                            0
                    ).start();
                } else if(this.widgetSize == 6) {
                    new PlayerStatsUpdater(
                            context,
                            this.widgetId,
                            2,
                            1
                    ).start();
                } else if(this.widgetSize == 3) {
                    new StandingsWidgetUpdater(
                            context,
                            this.widgetId,
                            2
                    ).start();
                } else if(this.widgetSize == 4) {
                    new PlayerStatsUpdater(
                            context,
                            this.widgetId,
                            2,
                            2
                    ).start();
                }
            }

            //デザインテンプレートの保存
            if(this.templateSwitch.isChecked()) {
                // Runs only when the template switch is on. It reads the whole template file,
                // changes one entry, and writes the whole file back.
                try {
                    new TextController();
                    final JSONObject jsAllData = new JSONObject(TextController.readFile("/data/data/jp.cynezo.npbdata/files/design_template.json"));
                    final JSONArray jsTemplates = jsAllData.getJSONArray("DesignSettings");
                    // Looks at no more than five entries and changes only the one whose index
                    // equals templateNameSpinner's selected position. Example: position 2 rewrites
                    // entry 2 and sets its templateNo to 2, so onCreate lists it in the selection
                    // spinner next time. Numbers use the same mappings as the preference keys.
                    for(int i = 0; (i < 5) && (i < jsTemplates.length()); ++i) {
                        if(this.templateNameSpinner.getSelectedItemPosition() == i) {
                            final JSONObject js = jsTemplates.getJSONObject(i);
                            js.put("templateNo", i);
                            js.put("templateName", this.templateNameField.getText().toString());
                            js.put("backColor", ((SpinnerItem) this.bgColorSpinner.getSelectedItem()).code);
                            js.put("backClear", (255 - this.bgClearSeekBar.getProgress()));
                            js.put("baseTextColor", ((SpinnerItem) this.textColorSpinner.getSelectedItem()).code);
                            js.put("baseTextSize", (this.textSizeSeekBar.getProgress() - 7));
                            js.put("baseTextClear", (255 - this.textClearSeekBar.getProgress()));
                            js.put("dragonsTextColor", ((SpinnerItem) this.dragonsColorSpinner.getSelectedItem()).code);
                            js.put("swallowsTextColor", ((SpinnerItem) this.swallowsColorSpinner.getSelectedItem()).code);
                            js.put("giantsTextColor", ((SpinnerItem) this.giantsColorSpinner.getSelectedItem()).code);
                            js.put("tigersTextColor", ((SpinnerItem) this.tigersColorSpinner.getSelectedItem()).code);
                            js.put("carpTextColor", ((SpinnerItem) this.carpColorSpinner.getSelectedItem()).code);
                            js.put("baystarsTextColor", ((SpinnerItem) this.baystarsColorSpinner.getSelectedItem()).code);
                            js.put("hawksTextColor", ((SpinnerItem) this.hawksColorSpinner.getSelectedItem()).code);
                            js.put("fightersTextColor", ((SpinnerItem) this.fightersColorSpinner.getSelectedItem()).code);
                            js.put("lionsTextColor", ((SpinnerItem) this.lionsColorSpinner.getSelectedItem()).code);
                            js.put("buffaloesTextColor", ((SpinnerItem) this.buffaloesColorSpinner.getSelectedItem()).code);
                            js.put("eaglesTextColor", ((SpinnerItem) this.eaglesColorSpinner.getSelectedItem()).code);
                            js.put("marinesTextColor", ((SpinnerItem) this.marinesColorSpinner.getSelectedItem()).code);
                        }
                    }

                    // The whole object is written back, so entries that were not selected keep
                    // their earlier data.
                    TextController.writeFile("/data/data/jp.cynezo.npbdata/files/design_template.json", jsAllData.toString());
                } catch (final JSONException e) {
                    ErrorReporter.logException(e);
                    return;
                }
            }

            // The OK result carries the widget ID in the standard app widget extra.
            final Intent resultValue = new Intent();
            resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, this.widgetId);
            setResult(RESULT_OK, resultValue);
        }
        // Reached both from the ID-0 cancel branch and after a successful save.
        finish();
    }

    /**
     * ボタンを押した時の処理
     * ウィジェット設定画面を閉じる
     */
    public void clickButtonNG(View view) {
        // Only the isConfigured path with a non-zero ID gives the allocated ID back, through
        // AppWidgetHost.deleteAppWidgetId with host ID 0. When an existing widget is being edited,
        // the screen only closes.
        if (this.isConfigured) {
            if (this.widgetId != 0) {
                final AppWidgetHost appWidgetHost = new AppWidgetHost(getApplicationContext(), 0);
                appWidgetHost.deleteAppWidgetId(this.widgetId);
            }
        }
        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * キーが押されたときに呼ばれる(バックボタンの場合は追加中のウィジェットIDを削除する)
     */
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Does the same cleanup as clickButtonNG for the back key, but sets no result. It then
        // passes the event to super.onKeyDown, so normal back handling still closes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (this.isConfigured) {
                if (this.widgetId != 0) {
                    final AppWidgetHost appWidgetHost = new AppWidgetHost(getApplicationContext(), 0);
                    appWidgetHost.deleteAppWidgetId(this.widgetId);
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**文字色と文字サイズを設定
     *
     * @param v 対象のTextView
     * @param strColor 文字色(空の場合は基本文字色を使う)
     * @param size 文字サイズの補正値
     * @param border 透過度
     */
    public final void applyTextStyle(
            TextView v, String strColor, int size, int border
    ) {
        // Turns the transparency into a two-digit alpha hex: border is subtracted from 255 and
        // padded. Border 0 gives "ff"; border 250 gives 5, printed as "5" and padded to "05".
        // Border must stay within 0..255, or the hex is not two digits and the color string is no
        // longer valid.
        final int btm = 255 - border;
        String alpha = Integer.toHexString(btm);
        if(alpha.length() < 2) {
            final StringBuilder alphaBuilder = new StringBuilder().append("0").append(alpha);
            alpha = alphaBuilder.toString();
        }

        final TextView textview = v;
        final int color;
        // A null or empty color falls back to the code of the base text color spinner. The "#" is
        // removed and added back in front of the alpha, so "#FF0000" and "FF0000" both work. With
        // alpha "ff" the result is "#ffFF0000". Codes with six hex digits give the #AARRGGBB form
        // that parseColor accepts.
        String colorCode = (strColor == null || strColor.equals(""))? ((SpinnerItem) this.textColorSpinner.getSelectedItem()).code : strColor;
        colorCode = colorCode.replace("#", "");
        color = Color.parseColor("#" + alpha + colorCode);
        textview.setTextColor(color);
        // The size offset is added to a base of 5 in setTextSize's default unit, sp. Offset 0
        // gives 5 and offset 3 gives 8.
        textview.setTextSize(5 + size);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate and setContentView so the views inflated from
        // the layout pick it up.
        ThemeHelper.applyTheme(this);
        super.onCreate(savedInstanceState);

        // The weak reference holds this activity, so this context is the activity itself. It is
        // passed to the spinner helpers, adapters and listeners below.
        final Context context = (Context) this.contextRef.get();

        setContentView(R.layout.preference_widget);

        this.regulationsSwitch = (Switch)findViewById(R.id.switch_regulations);
        this.templateSwitch = (Switch)findViewById(R.id.switch_template);

        this.widgetTypeSpinner = (Spinner) findViewById(R.id.spinner_widget_type);
        this.teamRankSpinner = (Spinner) findViewById(R.id.spinner_rank_team);
        this.rankStatsSpinner = (Spinner) findViewById(R.id.spinner_rank_stats);
        this.rankSortSpinner = (Spinner) findViewById(R.id.spinner_rank_sort);
        this.statsTeamSpinner = (Spinner) findViewById(R.id.spinner_stats_team);
        this.statsNoSpinner = (Spinner) findViewById(R.id.spinner_stats_no);
        this.statsSpinner1 = (Spinner) findViewById(R.id.spinner_stats1);
        this.statsSpinner2 = (Spinner) findViewById(R.id.spinner_stats2);
        this.statsSpinner3 = (Spinner) findViewById(R.id.spinner_stats3);
        this.bgColorSpinner = (Spinner) findViewById(R.id.spinner_bg_color);
        this.textColorSpinner = (Spinner) findViewById(R.id.spinner_text_color);
        this.dragonsColorSpinner = (Spinner) findViewById(R.id.spinner_team_color_d);
        this.swallowsColorSpinner = (Spinner) findViewById(R.id.spinner_team_color_s);
        this.giantsColorSpinner = (Spinner) findViewById(R.id.spinner_team_color_g);
        this.tigersColorSpinner = (Spinner) findViewById(R.id.spinner_team_color_t);
        this.carpColorSpinner = (Spinner) findViewById(R.id.spinner_team_color_c);
        this.baystarsColorSpinner = (Spinner) findViewById(R.id.spinner_team_color_yb);
        this.hawksColorSpinner = (Spinner) findViewById(R.id.spinner_team_color_h);
        this.fightersColorSpinner = (Spinner) findViewById(R.id.spinner_team_color_f);
        this.lionsColorSpinner = (Spinner) findViewById(R.id.spinner_team_color_l);
        this.buffaloesColorSpinner = (Spinner) findViewById(R.id.spinner_team_color_bs);
        this.eaglesColorSpinner = (Spinner) findViewById(R.id.spinner_team_color_e);
        this.marinesColorSpinner = (Spinner) findViewById(R.id.spinner_team_color_m);
        this.templateSelectSpinner = (Spinner) findViewById(R.id.spinner_template_select);
        this.templateNameSpinner = (Spinner) findViewById(R.id.spinner_template_name);
        this.templateNameField = (EditText) findViewById(R.id.edit_template_name);
        this.bgClearSeekBar = (SeekBar) findViewById(R.id.seek_bg_clear);
        this.textClearSeekBar = (SeekBar) findViewById(R.id.seek_text_clear);
        this.textSizeSeekBar = (SeekBar) findViewById(R.id.seek_text_size);

        this.previewImage = (ImageView) findViewById(R.id.image_preview);

        this.titleLabel = (TextView) findViewById(R.id.text_title);
        this.dragonsLabel = (TextView) findViewById(R.id.label_team_d);
        this.swallowsLabel = (TextView) findViewById(R.id.label_team_s);
        this.giantsLabel = (TextView) findViewById(R.id.label_team_g);
        this.tigersLabel = (TextView) findViewById(R.id.label_team_t);
        this.carpLabel = (TextView) findViewById(R.id.label_team_c);
        this.baystarsLabel = (TextView) findViewById(R.id.label_team_yb);
        this.hawksLabel = (TextView) findViewById(R.id.label_team_h);
        this.fightersLabel = (TextView) findViewById(R.id.label_team_f);
        this.lionsLabel = (TextView) findViewById(R.id.label_team_l);
        this.buffaloesLabel = (TextView) findViewById(R.id.label_team_bs);
        this.eaglesLabel = (TextView) findViewById(R.id.label_team_e);
        this.marinesLabel = (TextView) findViewById(R.id.label_team_m);
        this.bgClearLabel = (TextView) findViewById(R.id.label_bg_clear);
        this.textSizeLabel = (TextView) findViewById(R.id.label_text_size);
        this.textClearLabel = (TextView) findViewById(R.id.label_text_clear);

        // Fixed team order shared with the spinner list below; both lists must keep the same order
        // so index i names the same team.
        final List labels = Arrays.asList(
                this.giantsLabel,
                this.tigersLabel,
                this.carpLabel,
                this.dragonsLabel,
                this.baystarsLabel,
                this.swallowsLabel,
                this.eaglesLabel,
                this.lionsLabel,
                this.marinesLabel,
                this.hawksLabel,
                this.buffaloesLabel,
                this.fightersLabel
        );
        this.labelViewList.addAll(labels);

        final List spinners = Arrays.asList(
                this.giantsColorSpinner,
                this.tigersColorSpinner,
                this.carpColorSpinner,
                this.dragonsColorSpinner,
                this.baystarsColorSpinner,
                this.swallowsColorSpinner,
                this.eaglesColorSpinner,
                this.lionsColorSpinner,
                this.marinesColorSpinner,
                this.hawksColorSpinner,
                this.buffaloesColorSpinner,
                this.fightersColorSpinner
        );
        this.spinnerList.addAll(spinners);

        final Intent intent = getIntent();

        // When not isConfigured, the ID comes from the "WidgetID" extra and the size from
        // "WidgetSize_<id>" with default 0. Otherwise the ID comes from the standard extra, and
        // widgetSize keeps the value from setWidgetSize. With no extras at all the ID stays 0.
        if (!this.isConfigured) {
            this.widgetId = intent.getIntExtra("WidgetID", 0);
            this.widgetSize = this.prefs.getInt(getApplicationContext(), 0, "WidgetSize_" + this.widgetId);
        } else {
            final Bundle extras = intent.getExtras();
            if (extras != null) {
                this.widgetId = extras.getInt(
                        AppWidgetManager.EXTRA_APPWIDGET_ID,
                        AppWidgetManager.INVALID_APPWIDGET_ID
                );
            }
        }

        // Maps the size code to one names array and one int values array for the widget-type
        // spinner. Sizes not listed use the "other" pair.
        final int strArray;
        final int valArray;
        if (this.widgetSize == 1) {
            strArray = R.array.widget_types_1x1;
            valArray = R.array.widget_type_values_1x1;
        } else if (this.widgetSize == 2) {
            strArray = R.array.widget_types_2x1;
            valArray = R.array.widget_type_values_2x1;
        } else if (this.widgetSize == 5) {
            strArray = R.array.widget_types_rank;
            valArray = R.array.widget_type_values_rank;
        } else if (this.widgetSize == 6) {
            strArray = R.array.widget_types_stats;
            valArray = R.array.widget_type_values_stats;
        } else if (this.widgetSize == 3) {
            strArray = R.array.widget_types_2x2;
            valArray = R.array.widget_type_values_2x2;
        } else if (this.widgetSize == 4) {
            strArray = R.array.widget_types_4x1;
            valArray = R.array.widget_type_values_4x1;
        } else {
            strArray = R.array.widget_types_other;
            valArray = R.array.widget_type_values_other;
        }
        
        // ウィジェットサイズに応じて選択項目を表示・非表示する
        if (this.widgetSize == 5) {
            final LinearLayout rankGroup = (LinearLayout) findViewById(R.id.group_rank);
            rankGroup.setVisibility(View.VISIBLE);
            final LinearLayout statsGroup = (LinearLayout) findViewById(R.id.group_stats);
            statsGroup.setVisibility(View.GONE);
        } else if (this.widgetSize == 6) {
            final LinearLayout rankGroup = (LinearLayout) findViewById(R.id.group_rank);
            rankGroup.setVisibility(View.GONE);
            final LinearLayout statsGroup = (LinearLayout) findViewById(R.id.group_stats);
            statsGroup.setVisibility(View.VISIBLE);
        } else {
            final LinearLayout rankGroup = (LinearLayout) findViewById(R.id.group_rank);
            rankGroup.setVisibility(View.GONE);
            final LinearLayout statsGroup = (LinearLayout) findViewById(R.id.group_stats);
            statsGroup.setVisibility(View.GONE);
        }

        //スピナーオプションを埋める
        SpinnerUtil.populateSpinnerByValues(
                context,
                this.widgetTypeSpinner,
                getResources().getIntArray(valArray),
                getResources().getStringArray(strArray)
        );

        //パーソナライズ
        SpinnerUtil.populateSpinnerByValues(
                context,
                this.teamRankSpinner,
                getResources().getIntArray(R.array.rank_team_values),
                getResources().getStringArray(R.array.rank_team_names)
        );
        // The sort spinner is filled by labels with codes. clickButtonOK and the restore step
        // further down both depend on the codes "asc" and "desc".
        SpinnerUtil.populateSpinnerByLabels(
                context,
                this.rankSortSpinner,
                getResources().getStringArray(R.array.rank_sort_names),
                getResources().getStringArray(R.array.rank_sort_codes)
        );
        SpinnerUtil.populateSpinnerByValues(
                context,
                this.statsTeamSpinner,
                getResources().getIntArray(R.array.stats_team_values),
                getResources().getStringArray(R.array.stats_team_names)
        );

        //テンプレート操作
        new TextController();
        // An empty read of the template file counts as no file. Five entries are then written that
        // hold only a name, made from the widget_template string and a number from 1, so the names
        // run "(1)" to "(5)". None of them has a templateNo, so none is offered for selection
        // until it has been saved.
        if(TextController.readFile("/data/data/jp.cynezo.npbdata/files/design_template.json").isEmpty()) {
            //ふぁいるがそんざいしないとき
            try {
                final JSONObject jsAllData = new JSONObject();
                final JSONArray jsTemplates = new JSONArray();
                for(int i = 0; i < 5; ++i) {
                    final JSONObject jsItems = new JSONObject();

                    final String templateName = String.format("%s(%d)", getString(R.string.widget_template), (i + 1));
                    jsItems.put("templateName", templateName);

                    jsTemplates.put(jsItems);
                }
                jsAllData.put("DesignSettings", jsTemplates);

                jsAllData.toString();

                TextController.writeFile("/data/data/jp.cynezo.npbdata/files/design_template.json", jsAllData.toString());
            } catch (final JSONException e) {
                ErrorReporter.logException(e);
                return;
            }
        } else {
            //ふぁいるがそんざいする
            try {
                final JSONObject json = new JSONObject(TextController.readFile("/data/data/jp.cynezo.npbdata/files/design_template.json"));
                final JSONArray jsTemplates = json.getJSONArray("DesignSettings");
                // When the array does not hold exactly five entries, the file is replaced with
                // five new entries that hold only names, and the old entries are dropped. A file
                // with exactly five entries is left as it is.
                if(jsTemplates.length() != 5) {
                    //テンプレートの数が合わない
                    final JSONObject jsAllData = new JSONObject();
                    final JSONArray jsTemplatesInsert = new JSONArray();
                    for(int i = 0; i < 5; ++i) {
                        final JSONObject jsItems = new JSONObject();

                        final String templateName = String.format("%s(%d)", getString(R.string.widget_template), (i + 1));
                        jsItems.put("templateName", templateName);

                        jsTemplatesInsert.put(jsItems);
                    }
                    jsAllData.put("DesignSettings", jsTemplatesInsert);

                    jsAllData.toString();

                    TextController.writeFile("/data/data/jp.cynezo.npbdata/files/design_template.json", jsAllData.toString());
                }
            } catch (final JSONException e) {
                ErrorReporter.logException(e);
                return;
            }
        }
        new TextController();
        final ArrayList nameList = new ArrayList<>();//Namespinnerのリスト
        final ArrayList templateList = new ArrayList<>();//Selectspinnerのリスト
        final ArrayList types = new ArrayList<>();//全データ

        // The selection list always starts with a "none" item whose value is -1, placed before any
        // saved template.
        templateList.add(new SpinnerItem(-1, getString(R.string.widget_template_none)));
        try{
            final JSONObject js = new JSONObject(TextController.readFile("/data/data/jp.cynezo.npbdata/files/design_template.json"));
            final JSONArray jsTemplates = js.getJSONArray("DesignSettings");
            for(int i = 0; (i < jsTemplates.length()) && (i < 5); ++i) {
                final JSONObject jsItems = jsTemplates.getJSONObject(i);

                // Number fields start at -1 and string fields stay unset. A key that is missing or
                // holds JSON null keeps that marker, because isNull is true in both cases.
                final TemplateSettings templates = new TemplateSettings();
                templates.templateNo = -1;
                templates.backClear = -1;
                templates.baseTextSize = -1;
                templates.baseTextClear = -1;
                if(!jsItems.isNull("templateNo")) {
                    templates.templateNo = jsItems.getInt("templateNo");
                }

                if(!jsItems.isNull("templateName")) {
                    templates.templateName = jsItems.getString("templateName");
                }

                if(!jsItems.isNull("backColor")) {
                    templates.backColor = jsItems.getString("backColor");
                }

                if(!jsItems.isNull("backClear")) {
                    templates.backClear = jsItems.getInt("backClear");
                }

                if(!jsItems.isNull("baseTextColor")) {
                    templates.baseTextColor = jsItems.getString("baseTextColor");
                }

                if(!jsItems.isNull("baseTextSize")) {
                    templates.baseTextSize = jsItems.getInt("baseTextSize");
                }

                if(!jsItems.isNull("baseTextClear")) {
                    templates.baseTextClear = jsItems.getInt("baseTextClear");
                }

                if(!jsItems.isNull("dragonsTextColor")) {
                    templates.dragonsTextColor = jsItems.getString("dragonsTextColor");
                }

                if(!jsItems.isNull("swallowsTextColor")) {
                    templates.swallowsTextColor = jsItems.getString("swallowsTextColor");
                }

                if(!jsItems.isNull("giantsTextColor")) {
                    templates.giantsTextColor = jsItems.getString("giantsTextColor");
                }

                if(!jsItems.isNull("tigersTextColor")) {
                    templates.tigersTextColor = jsItems.getString("tigersTextColor");
                }

                if(!jsItems.isNull("carpTextColor")) {
                    templates.carpTextColor = jsItems.getString("carpTextColor");
                }

                if(!jsItems.isNull("baystarsTextColor")) {
                    templates.baystarsTextColor = jsItems.getString("baystarsTextColor");
                }

                if(!jsItems.isNull("hawksTextColor")) {
                    templates.hawksTextColor = jsItems.getString("hawksTextColor");
                }

                if(!jsItems.isNull("fightersTextColor")) {
                    templates.fightersTextColor = jsItems.getString("fightersTextColor");
                }

                if(!jsItems.isNull("lionsTextColor")) {
                    templates.lionsTextColor = jsItems.getString("lionsTextColor");
                }

                if(!jsItems.isNull("buffaloesTextColor")) {
                    templates.buffaloesTextColor = jsItems.getString("buffaloesTextColor");
                }

                if(!jsItems.isNull("eaglesTextColor")) {
                    templates.eaglesTextColor = jsItems.getString("eaglesTextColor");
                }

                if(!jsItems.isNull("marinesTextColor")) {
                    templates.marinesTextColor = jsItems.getString("marinesTextColor");
                }

                types.add(templates);
            }
        } catch (final JSONException e) {
            ErrorReporter.logException(e);
            return;
        }

        // nameList gets every template, numbered 0 to n-1. templateList stops at the first entry
        // with no templateNo. Example: entries 0 and 1 saved and entry 2 not saved gives
        // templateList = none, 0, 1 and j = 2. Later entries are left out even if they were saved.
        // j counts the templates added.
        int j = 0;
        for(int i = 0; i < types.size(); ++i) {
            nameList.add(new SpinnerItem(i, ((TemplateSettings)types.get(i)).templateName));

            //テンプレート番号が未設定のものがあれば、そこで打ち切る
            if(((TemplateSettings)types.get(i)).templateNo == -1) break;
            templateList.add(new SpinnerItem(
                    ((TemplateSettings)types.get(i)).templateNo,
                    ((TemplateSettings)types.get(i)).templateName
            ));
            ++j;
        }

        // The name spinner lists every slot and starts disabled. Its selected position is the slot
        // that clickButtonOK overwrites.
        final ArrayAdapter nameAdapter = new ArrayAdapter(context, android.R.layout.simple_spinner_item, nameList);
        nameAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.templateNameSpinner.setAdapter(nameAdapter);
        this.templateNameSpinner.setEnabled(false);

        // When no template has been saved, the whole template group is hidden instead of showing a
        // list with only "none". Otherwise the selection listener gets the parsed template list.
        if(j != 0) {
            final ArrayAdapter templateAdapter = new ArrayAdapter(context, android.R.layout.simple_spinner_item, templateList);
            templateAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            this.templateSelectSpinner.setAdapter(templateAdapter);
            this.templateSelectSpinner.setOnItemSelectedListener(new TemplateSelectListener(this, types, 1));
        } else {
            final LinearLayout tempGroup = (LinearLayout) findViewById(R.id.group_template);
            tempGroup.setVisibility(View.GONE);
        }

        //セットアップ通知
        if(this.isConfigured) {
            // Shown only on the isConfigured path; the dialog has an OK button and no click
            // handler.
            final DialogBuilder dialogBuilder = new DialogBuilder(this);
            dialogBuilder.params.title = getString(R.string.widget_setup_title);
            dialogBuilder.params.message = getString(R.string.widget_setup_message);
            dialogBuilder.setPositiveButton("OK", null);
            dialogBuilder.create().show();
        }

        // Restores the widget type by its stored int value, default 0, and selects the position
        // that SpinnerUtil returns for it.
        final int ngType = this.prefs.getInt(
                getApplicationContext(),
                0,
                "WidgetType_" + this.widgetId
        );
        this.widgetTypeSpinner.setSelection(
                SpinnerUtil.findPositionByValue(
                        this.widgetTypeSpinner, ngType
                )
        );
        // Rank options are restored only for types 71 and 72: the team with default 22, the sort
        // with default true (which selects "asc"), and the regulations switch with default false.
        if((ngType == 71)
                || (ngType == 72)) {
            final int ngTeam = this.prefs.getInt(
                    context,
                    22,
                    "PlayerRankTeam_" + this.widgetId
            );
            this.teamRankSpinner.setSelection(
                    SpinnerUtil.findPositionByValue(
                            this.teamRankSpinner, ngTeam
                    )
            );
            final boolean ngSort = this.prefs.getBoolean(
                    context,
                    "PlayerRankSort_" + this.widgetId,
                    true
            );
            if(ngSort) {
                this.rankSortSpinner.setSelection(
                        SpinnerUtil.findPositionByText(
                                this.rankSortSpinner, "asc"
                        )
                );
            }else{
                this.rankSortSpinner.setSelection(
                        SpinnerUtil.findPositionByText(
                                this.rankSortSpinner, "desc"
                        )
                );
            }

            final boolean ngReg = this.prefs.getBoolean(
                    context,
                    "PlayerRankRegulations_" + this.widgetId,
                    false
            );
            this.regulationsSwitch.setChecked(ngReg);
        }

        //選手リストの最終更新日時を確認し、更新処理を開始する
        if(this.widgetSize == 6) {
            // For size 6, each player list's saved time is compared with 86,400,000 ms, which is
            // 24 hours. A time saved 25 hours ago, or no saved time (0), marks that list as
            // outdated. A progress dialog that cannot be cancelled is shown first. UpdateRunnable
            // then runs on a new single-thread executor, away from the UI thread.
            final UpdateChecker updateChecker = new UpdateChecker(
                    context,
                    this.widgetId,
                    this.isConfigured
            );
            final Context checkerContext = updateChecker.contextRef.get();
            final long batterListTime = updateChecker.prefs.getLong(
                    checkerContext,
                    "UpTimeBatterList",
                    0L
            );
            final long pitcherListTime = updateChecker.prefs.getLong(
                    checkerContext,
                    "UpTimePitcherList",
                    0L
            );
            updateChecker.batterListOutdated = (System.currentTimeMillis() - batterListTime) > 86400000L;
            updateChecker.pitcherListOutdated = (System.currentTimeMillis() - pitcherListTime) > 86400000L;

            final DialogBuilder dialogBuilder = new DialogBuilder(checkerContext);
            dialogBuilder.setView(
                    LayoutInflater.from(checkerContext).inflate(R.layout.dialog_progress, null)
            );
            dialogBuilder.params.cancelable = false;
            updateChecker.progressDialog = dialogBuilder.create();
            updateChecker.progressDialog.show();
            updateChecker.progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            final Executor exc = Executors.newSingleThreadExecutor();
            exc.execute(new UpdateRunnable(27, updateChecker, exc));

            // The stats team is restored with default 1. Its preview listener is attached after
            // the restored selection has been set.
            final int ngpsTeam = this.prefs.getInt(
                    context,
                    1,
                    "PlayerStatsTeam_" + this.widgetId
            );
            this.statsTeamSpinner.setSelection(
                    SpinnerUtil.findPositionByValue(
                            this.statsTeamSpinner, ngpsTeam
                    )
            );
            this.statsTeamSpinner.setOnItemSelectedListener(
                    new PreviewSelectListener(this, 0)
            );
        }
        // The type spinner gets a TextColorListener built with the context and mode 1.
        this.widgetTypeSpinner.setOnItemSelectedListener(
                new TextColorListener(this, context, 1)
        );

        //フォントカスタマイズ機能
        final String bgColor = KeyBuilder.getPrefString(
                new StringBuilder("BGColor_"),
                this.widgetId,
                this.prefs,
                getApplicationContext(),
                "#000000"
        );
        // The spinner is filled before the stored code is looked up among its items. When no
        // BGColor key exists, "#000000" is used.
        fillSpinner(this.bgColorSpinner, 1);
        this.bgColorSpinner.setSelection(
                SpinnerUtil.findPositionByText(
                        this.bgColorSpinner, bgColor
                )
        );
        this.bgColorSpinner.setOnItemSelectedListener(
                new PreviewSelectListener(this, 1)
        );

        final String bgClear_a = "BGClear_" + this.widgetId;
        // Default 153 gives progress 102 and the label "(102)". The preview image takes the stored
        // value 153 directly as its alpha, not the inverted one.
        final int bgClear = this.prefs.getInt(getApplicationContext(), 153, bgClear_a);

        this.bgClearLabel.setText(
                String.format(getString(R.string.widget_bg_clear) + "\n(%d)", (255 - bgClear))
        );
        this.bgClearSeekBar.setProgress(255 - bgClear);
        this.previewImage.setAlpha(bgClear);
        this.bgClearSeekBar.setOnSeekBarChangeListener(
                new SeekBarListener(this, 0)
        );

        final String textColor = KeyBuilder.getPrefString(
                new StringBuilder("TextColor_"),
                this.widgetId,
                this.prefs,
                getApplicationContext(),
                "#FFFFFF"
        );
        fillSpinner(this.textColorSpinner, 1);
        this.textColorSpinner.setSelection(
                SpinnerUtil.findPositionByText(
                        this.textColorSpinner, textColor
                )
        );
        this.textColorSpinner.setOnItemSelectedListener(
                new PreviewSelectListener(this, 2)
        );

        final String textSize_a = "TextSize_" + this.widgetId;
        // Default 0 gives progress 7, and the label shows the stored offset 0.
        final int textSize = this.prefs.getInt(getApplicationContext(), 0, textSize_a);

        this.textSizeLabel.setText(
                String.format(getString(R.string.widget_text_size) + "\n(%d)", textSize)
        );

        this.textSizeSeekBar.setProgress(textSize + 7);
        this.textSizeSeekBar.setOnSeekBarChangeListener(
                new SeekBarListener(this, 1)
        );

        final String textClear_a = "TextClear_" + this.widgetId;
        // Default 255 gives progress 0 and the label "(0)".
        final int textClear = this.prefs.getInt(getApplicationContext(), 255, textClear_a);

        this.textClearLabel.setText(
                String.format(getString(R.string.widget_text_clear) + "\n(%d)", (255 - textClear))
        );

        this.textClearSeekBar.setProgress(255 - textClear);
        this.textClearSeekBar.setOnSeekBarChangeListener(
                new SeekBarListener(this, 2)
        );

        // Team colors are read with default "", which matches saveSpinnerPref removing the key for
        // an empty choice.
        final String dragons = KeyBuilder.getPrefString(
                new StringBuilder("TeamColorD_"),
                this.widgetId,
                this.prefs,
                getApplicationContext(),
                ""
        );
        final String swallows = KeyBuilder.getPrefString(
                new StringBuilder("TeamColorS_"),
                this.widgetId,
                this.prefs,
                getApplicationContext(),
                ""
        );
        final String giants = KeyBuilder.getPrefString(
                new StringBuilder("TeamColorG_"),
                this.widgetId,
                this.prefs,
                getApplicationContext(),
                ""
        );
        final String tigers = KeyBuilder.getPrefString(
                new StringBuilder("TeamColorT_"),
                this.widgetId,
                this.prefs,
                getApplicationContext(),
                ""
        );
        final String carp = KeyBuilder.getPrefString(
                new StringBuilder("TeamColorC_"),
                this.widgetId,
                this.prefs,
                getApplicationContext(),
                ""
        );
        final String baystars = KeyBuilder.getPrefString(
                new StringBuilder("TeamColorYB_"),
                this.widgetId,
                this.prefs,
                getApplicationContext(),
                ""
        );
        final String hawks = KeyBuilder.getPrefString(
                new StringBuilder("TeamColorH_"),
                this.widgetId,
                this.prefs,
                getApplicationContext(),
                ""
        );
        final String fighters = KeyBuilder.getPrefString(
                new StringBuilder("TeamColorF_"),
                this.widgetId,
                this.prefs,
                getApplicationContext(),
                ""
        );
        final String lions = KeyBuilder.getPrefString(
                new StringBuilder("TeamColorL_"),
                this.widgetId,
                this.prefs,
                getApplicationContext(),
                ""
        );
        final String buffaloes = KeyBuilder.getPrefString(
                new StringBuilder("TeamColorBS_"),
                this.widgetId,
                this.prefs,
                getApplicationContext(),
                ""
        );
        final String eagles = KeyBuilder.getPrefString(
                new StringBuilder("TeamColorE_"),
                this.widgetId,
                this.prefs,
                getApplicationContext(),
                ""
        );
        final String marines = KeyBuilder.getPrefString(
                new StringBuilder("TeamColorM_"),
                this.widgetId,
                this.prefs,
                getApplicationContext(),
                ""
        );

        // ref 2 fills each spinner from the team color arrays. This must happen before the stored
        // codes are selected below.
        fillSpinner(this.dragonsColorSpinner, 2);
        fillSpinner(this.swallowsColorSpinner, 2);
        fillSpinner(this.giantsColorSpinner, 2);
        fillSpinner(this.tigersColorSpinner, 2);
        fillSpinner(this.carpColorSpinner, 2);
        fillSpinner(this.baystarsColorSpinner, 2);
        fillSpinner(this.hawksColorSpinner, 2);
        fillSpinner(this.fightersColorSpinner, 2);
        fillSpinner(this.lionsColorSpinner, 2);
        fillSpinner(this.buffaloesColorSpinner, 2);
        fillSpinner(this.eaglesColorSpinner, 2);
        fillSpinner(this.marinesColorSpinner, 2);

        this.dragonsColorSpinner.setSelection(
                SpinnerUtil.findPositionByText(this.dragonsColorSpinner, dragons)
        );
        this.swallowsColorSpinner.setSelection(
                SpinnerUtil.findPositionByText(this.swallowsColorSpinner, swallows)
        );
        this.giantsColorSpinner.setSelection(
                SpinnerUtil.findPositionByText(this.giantsColorSpinner, giants)
        );
        this.tigersColorSpinner.setSelection(
                SpinnerUtil.findPositionByText(this.tigersColorSpinner, tigers)
        );
        this.carpColorSpinner.setSelection(
                SpinnerUtil.findPositionByText(this.carpColorSpinner, carp)
        );
        this.baystarsColorSpinner.setSelection(
                SpinnerUtil.findPositionByText(this.baystarsColorSpinner, baystars)
        );
        this.hawksColorSpinner.setSelection(
                SpinnerUtil.findPositionByText(this.hawksColorSpinner, hawks)
        );
        this.fightersColorSpinner.setSelection(
                SpinnerUtil.findPositionByText(this.fightersColorSpinner, fighters)
        );
        this.lionsColorSpinner.setSelection(
                SpinnerUtil.findPositionByText(this.lionsColorSpinner, lions)
        );
        this.buffaloesColorSpinner.setSelection(
                SpinnerUtil.findPositionByText(this.buffaloesColorSpinner, buffaloes)
        );
        this.eaglesColorSpinner.setSelection(
                SpinnerUtil.findPositionByText(this.eaglesColorSpinner, eagles)
        );
        this.marinesColorSpinner.setSelection(
                SpinnerUtil.findPositionByText(this.marinesColorSpinner, marines)
        );

        // Each team spinner gets a listener tied to its own label, in mode 2.
        this.dragonsColorSpinner.setOnItemSelectedListener(
                new TextColorListener(this, this.dragonsLabel, 2)
        );
        this.swallowsColorSpinner.setOnItemSelectedListener(
                new TextColorListener(this, this.swallowsLabel, 2)
        );
        this.giantsColorSpinner.setOnItemSelectedListener(
                new TextColorListener(this, this.giantsLabel, 2)
        );
        this.tigersColorSpinner.setOnItemSelectedListener(
                new TextColorListener(this, this.tigersLabel, 2)
        );
        this.carpColorSpinner.setOnItemSelectedListener(
                new TextColorListener(this, this.carpLabel, 2)
        );
        this.baystarsColorSpinner.setOnItemSelectedListener(
                new TextColorListener(this, this.baystarsLabel, 2)
        );
        this.hawksColorSpinner.setOnItemSelectedListener(
                new TextColorListener(this, this.hawksLabel, 2)
        );
        this.fightersColorSpinner.setOnItemSelectedListener(
                new TextColorListener(this, this.fightersLabel, 2)
        );
        this.lionsColorSpinner.setOnItemSelectedListener(
                new TextColorListener(this, this.lionsLabel, 2)
        );
        this.buffaloesColorSpinner.setOnItemSelectedListener(
                new TextColorListener(this, this.buffaloesLabel, 2)
        );
        this.eaglesColorSpinner.setOnItemSelectedListener(
                new TextColorListener(this, this.eaglesLabel, 2)
        );
        this.marinesColorSpinner.setOnItemSelectedListener(
                new TextColorListener(this, this.marinesLabel, 2)
        );

        //ウィジェットサイズによるレイアウト制御
        if(this.widgetSize == 4) {
            // Size 4 hides the team color group. Its spinners are still filled, and clickButtonOK
            // still saves them.
            final LinearLayout linear_large =
                    (LinearLayout) findViewById(R.id.group_team_color);
            linear_large.setVisibility(View.GONE);
        }

        //Android 2.1以下では該当項目を表示しない
        final int version = NumberUtils.toInt(Build.VERSION.SDK);
        // Build.VERSION.SDK holds the API level as a string. It is parsed to an int, and level 7
        // or lower hides the design group.
        if(version <= 7) {
            final LinearLayout linear_dse = (LinearLayout) findViewById(R.id.group_design);
            linear_dse.setVisibility(View.GONE);
        }

        // These listeners are attached last, after every value has been restored.
        this.templateSwitch.setOnCheckedChangeListener(new CheckedChangeListener(this, 2));
        this.templateNameSpinner.setOnItemSelectedListener(new TemplateSelectListener(this, nameList, 0));

        // OK and cancel both use ButtonClickListener, told apart by the index 0 or 1.
        final Button okButton = (Button) findViewById(R.id.button_ok);
        okButton.setOnClickListener(new ButtonClickListener(this, 0));
        final Button cancelButton = (Button) findViewById(R.id.button_cancel);
        cancelButton.setOnClickListener(new ButtonClickListener(this, 1));

    }
}
