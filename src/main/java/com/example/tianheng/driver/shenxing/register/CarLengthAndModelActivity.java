/*
 * Screen where the user picks a vehicle use type from two fixed choices, plus up to three vehicle
 * lengths and up to three vehicle models, each shown in a four-column grid. Earlier choices arrive
 * in the Intent built by start and are matched by name against the option lists. The length and
 * model options are read from the assets carLength.json and carModel.json. The option lists are
 * shared between the tap listeners, loadData and the save methods, and each entry's select flag is
 * the only record of what is chosen. Commit posts the chosen lists through EventBusUtils and
 * closes the screen, and a length typed into the input box is added as an extra last option.
 */
package com.example.tianheng.driver.shenxing.register;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.tianheng.driver.R;
import com.example.tianheng.driver.adapter.SelectMenuAdapter;
import com.example.tianheng.driver.model.DateBean;
import com.example.tianheng.driver.shenxing.BaseActivity;
import com.example.tianheng.driver.textview.TextImageView;
import com.example.tianheng.driver.util.ActivityHelper;
import com.example.tianheng.driver.util.AssetReader;
import com.example.tianheng.driver.util.EventBusUtils;
import com.example.tianheng.driver.util.StatusBarUtils2;
import com.example.tianheng.driver.util.Tuple;
import com.example.tianheng.driver.util.ViewUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CarLengthAndModelActivity extends BaseActivity {

    /**
     * Shows the validation and limit toasts, and is created in initViews before any listener can
     * fire.
     */
    private ActivityHelper toaster;

    @BindView(R.id.toolbar_left)
    ImageView toolbarLeft;
    @BindView(R.id.title)
    TextImageView title;
    @BindView(R.id.inputCarLength)
    EditText inputCarLength;
    /**
     * The three adapters are built in initViews with the numbers 0, 1 and 2, and each listener
     * checks the which value against its own number.
     */
    private SelectMenuAdapter typeAdapter;
    private SelectMenuAdapter lengthAdapter;
    @BindView(R.id.relc_car_type)
    RecyclerView relcCarType;
    @BindView(R.id.relc_car_length)
    RecyclerView relcCarLength;
    @BindView(R.id.recl_car_model)
    RecyclerView reclCarModel;
    @BindView(R.id.tv_commit_car)
    TextImageView tvCommitCar;
    @BindView(R.id.sure)
    Button sure;
    private SelectMenuAdapter modelAdapter;

    /**
     * Full option lists shown in the grids, filled once by loadData. Their select flags are the
     * live selection, and index 0 of the length and model lists is the unrestricted entry.
     */
    private List<DateBean> typeOptions = new ArrayList<>();
    private List<DateBean> lengthOptions = new ArrayList<>();

    private List<DateBean> modelOptions = new ArrayList<>();

    /**
     * Replaced in initViews by the Intent extras, which may be null. On commit they are cleared
     * and refilled from the option lists.
     */
    private List<DateBean> selectedTypes = new ArrayList<>();//记录页面点击携带过来的类型
    private List<DateBean> selectedLengths = new ArrayList<>();//记录页面点击携带过来的长度
    private List<DateBean> selectedModels = new ArrayList<>();//记录页面点击携带过来的车型

    /**
     * 是否有自定义的车长
     */
    private boolean hasCustomLength = false;

    /**
     * Text captured in beforeTextChanged so that onTextChanged can restore it when an edit adds a
     * second decimal digit.
     */
    private String lastInputText;

    /**
     * Character sets swapped into the input's key listener: digitsWithDot while no dot is typed,
     * digitsWithoutDot once one exists, so a second dot cannot be typed.
     */
    private String digitsWithoutDot = "123456789";
    private String digitsWithDot = ".0123456789";


    /**
     * The lists are cast to Serializable, so callers must pass a Serializable implementation such
     * as ArrayList or the cast throws. Null lists are allowed and simply give no preselection.
     */
    public static void start(Context context, List<DateBean> typeOptions, List<DateBean> lengthOptions, List<DateBean> modelOptions) {
        Intent starter = new Intent(context, CarLengthAndModelActivity.class);
        starter.putExtra("typeList", (Serializable) typeOptions);
        starter.putExtra("lengthList", (Serializable) lengthOptions);
        starter.putExtra("modelList", (Serializable) modelOptions);
        context.startActivity(starter);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.layout_car_model);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // initViews must run first because it reads the Intent and creates the adapters that
        // setTranslucentWindow and loadData use.
        super.onCreate(savedInstanceState);
        StatusBarUtils2.setStatusBarDarkMode(this);
        initViews();
        setTranslucentWindow();
        loadData();
    }

    private void initViews() {
        title.setText("车长车型");
        title.setIconVisible(false);
        toaster = new ActivityHelper(CarLengthAndModelActivity.this);

        // Unchecked casts, and each may be null when the extra is missing; loadData and the save
        // methods check for that.
        selectedTypes = (List<DateBean>) getIntent().getSerializableExtra("typeList");  //选择的类型
        selectedLengths = (List<DateBean>) getIntent().getSerializableExtra("lengthList");   //选择的长度
        selectedModels = (List<DateBean>) getIntent().getSerializableExtra("modelList");   //选择的车型

        typeAdapter = new SelectMenuAdapter(CarLengthAndModelActivity.this, 0);
        lengthAdapter = new SelectMenuAdapter(CarLengthAndModelActivity.this, 1);
        modelAdapter = new SelectMenuAdapter(CarLengthAndModelActivity.this, 2);

        relcCarType.setLayoutManager(new GridLayoutManager(this, 4));
        relcCarLength.setLayoutManager(new GridLayoutManager(this, 4));
        reclCarModel.setLayoutManager(new GridLayoutManager(this, 4));

        relcCarType.setAdapter(typeAdapter);
        relcCarLength.setAdapter(lengthAdapter);
        reclCarModel.setAdapter(modelAdapter);
    }

    /**
     * Attaches the input watcher and the three tap listeners. The listeners read the option lists,
     * which loadData fills right after this call.
     */
    public void setTranslucentWindow() {
        addInputWatcher(inputCarLength);
        typeAdapter.setOnSelectMenuAdapterListener(new SelectMenuAdapter.OnSelectMenuAdapterListener() {
            @Override
            public void onMenuSelected(int which, int position) {
                // Type is single choice between the two entries. Position 0 selects the first and
                // clears the second, and any other position does the reverse, so a tap can never
                // leave both cleared.
                if (which == 0) {
                    if (position == 0) {    //选择整车
                        typeOptions.get(0).setSelect(true);
                        typeOptions.get(1).setSelect(false);
                    } else {
                        typeOptions.get(0).setSelect(false);
                        typeOptions.get(1).setSelect(true);
                    }
                    typeAdapter.notifyDataSetChanged();
                }
            }
        });

        lengthAdapter.setOnSelectMenuAdapterListener(new SelectMenuAdapter.OnSelectMenuAdapterListener() {
            @Override
            public void onMenuSelected(int which, int position) {
                if (which == 1) {
                    // Tapping the unrestricted entry clears every other length. Only this entry
                    // can't be toggled off by tapping it again.
                    if (position == 0) {//不限选中的情况
                        for (int i = 0; i < lengthOptions.size(); i++) {
                            lengthOptions.get(i).setSelect(false);
                        }
                        lengthOptions.get(0).setSelect(true);
                    } else if (lengthOptions.get(position).isSelect()) {//当前再次选择已经选中过的
                        lengthOptions.get(position).setSelect(false);
                    } else {
                        // Picking a specific length drops the unrestricted entry before counting.
                        // For example, with three lengths already chosen a fourth tap makes the
                        // count 4, so that tap is undone and the toast shows.
                        lengthOptions.get(0).setSelect(false);
                        lengthOptions.get(position).setSelect(true);
                        //判断选中的车长是否超过3个
                        int selectedCount = 0;
                        for (int i = 0; i < lengthOptions.size(); i++) {
                            if (lengthOptions.get(i).isSelect()) {
                                selectedCount += 1;
                            }
                        }
                        if (selectedCount > 3) {
                            toaster.showToast("车长最多选择3个");
                            lengthOptions.get(position).setSelect(false);
                        }
                    }
                    lengthAdapter.setList(lengthOptions);
                }
            }
        });

        modelAdapter.setOnSelectMenuAdapterListener(new SelectMenuAdapter.OnSelectMenuAdapterListener() {
            @Override
            public void onMenuSelected(int which, int position) {
                if (which == 2) {
                    // Same rules as the length grid: index 0 is exclusive, repeated taps toggle
                    // off, and at most three models stay selected.
                    if (position == 0) {//不限选中的情况
                        for (int i = 0; i < modelOptions.size(); i++) {
                            modelOptions.get(i).setSelect(false);
                        }
                        modelOptions.get(0).setSelect(true);
                    } else if (modelOptions.get(position).isSelect()) {//当前再次选择已经选中过的
                        modelOptions.get(position).setSelect(false);
                    } else {
                        modelOptions.get(0).setSelect(false);
                        modelOptions.get(position).setSelect(true);
                        //判断选中的车型是否超过3个
                        int selectedCount = 0;
                        for (int i = 0; i < modelOptions.size(); i++) {
                            if (modelOptions.get(i).isSelect()) {
                                selectedCount += 1;
                            }
                        }
                        if (selectedCount > 3) {
                            toaster.showToast("车型最多选择3个");
                            modelOptions.get(position).setSelect(false);
                        }
                    }
                    modelAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Builds each option list, marks the preselection from the Intent, or index 0 when nothing was
     * passed, then hands the list to its adapter. This needs each list to have at least an entry
     * at index 0.
     */
    private void loadData() {
        buildTypeOptions();
        if (selectedTypes != null && selectedTypes.size() > 0) {
            markSelectedTypes();
        } else {
            typeOptions.get(0).setSelect(true);
        }
        typeAdapter.setList(typeOptions);

        //车长数据
        loadLengthOptions();
        if (selectedLengths != null && selectedLengths.size() > 0) {
            markSelectedLengths();
        } else {
            lengthOptions.get(0).setSelect(true);
        }
        lengthAdapter.setList(lengthOptions);

        //车型数据
        loadModelOptions();
        if (selectedModels != null && selectedModels.size() > 0) {
            markSelectedModels();
        } else {
            modelOptions.get(0).setSelect(true);
        }
        modelAdapter.setList(modelOptions);
    }

    /**
     * 显示上个页面点击携带过来的类型
     */
    private void markSelectedTypes() {
        // Marks every type option whose name equals a passed name. Passed names that match nothing
        // are ignored, which can leave no type selected and make commit ask for a type.
        for (int i = 0; i < selectedTypes.size(); i++) {
            String temp = selectedTypes.get(i).getCarname();
            for (int j = 0; j < typeOptions.size(); j++) {
                if (temp.equals(typeOptions.get(j).getCarname())) {
                    typeOptions.get(j).setSelect(true);
                }
            }
        }
    }

    /**
     * 显示上个页面点击携带过来的长度
     */
    private void markSelectedLengths() {
        for (int i = 0; i < selectedLengths.size(); i++) {
            String temp = selectedLengths.get(i).getCarname();
            // Reset for each passed length. It stays true when the option list is empty or no name
            // matches, and the first match breaks out of the loop.
            boolean flag = true;
            for (int j = 0; j < lengthOptions.size(); j++) {
                if (lengthOptions.get(j).getCarname().equals(temp)) {
                    lengthOptions.get(j).setSelect(true);
                    flag = false;
                    break;
                } else {
                    flag = true;
                }
            }
            // A passed length missing from the asset list is appended as a custom option, keeping
            // its own select flag. Later custom input then edits the last entry.
            if (flag) {
                hasCustomLength = true;
                lengthOptions.add(selectedLengths.get(i));
            }
        }
    }


    /**
     * 显示上个页面点击携带过来的车型
     */
    private void markSelectedModels() {
        for (int i = 0; i < selectedModels.size(); i++) {
            String temp = selectedModels.get(i).getCarname();
            for (int j = 0; j < modelOptions.size(); j++) {
                if (temp.equals(modelOptions.get(j).getCarname())) {
                    modelOptions.get(j).setSelect(true);
                }
            }
        }
    }


    @OnClick({R.id.toolbar_left, R.id.tv_commit_car, R.id.sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left:
                finish();
                break;
            case R.id.tv_commit_car:
                // The save calls must run before the checks below because the checks read the
                // rebuilt lists. Since the unrestricted entry counts as a selection, choosing only
                // it passes validation.
                saveSelectedTypes();
                saveSelectedLengths();
                saveSelectedModels();
                ViewUtils.hideSoftInput(this);
                if (selectedTypes == null || selectedTypes.size() <= 0) {
                    toaster.showToast("请选择用车类型");
                } else if (selectedLengths == null || selectedLengths.size() <= 0) {
                    toaster.showToast("请选择车长");
                } else if (selectedModels == null || selectedModels.size() <= 0) {
                    toaster.showToast("请选择车型");
                } else {
                    ViewUtils.hideSoftInput(this);
                    // Sends the three lists together with the numeric tag in a Tuple, then closes.
                    // Validation stops at the first empty list, checking type, then length, then
                    // model.
                    EventBusUtils.post(new Tuple(1116,selectedTypes,selectedLengths,selectedModels));
                    finish();
                }
                break;
            case R.id.sure:
                addCustomLength();
                break;
        }
    }

    /**
     * 得到选择的类型
     */
    private void saveSelectedTypes() {
        // Cleared and refilled in option order, not tap order. The list reused here is the one
        // read from the Intent, or a new one when none was passed.
        if (selectedTypes == null) {
            selectedTypes = new ArrayList<>();
        }
        selectedTypes.clear();
        for(int i = 0; i < typeOptions.size(); i++){
            if(typeOptions.get(i).isSelect()){
                selectedTypes.add(typeOptions.get(i));
            }
        }
    }

    /**
     * 得到选择的车长
     */
    private void saveSelectedLengths() {
        if (selectedLengths == null) {
            selectedLengths = new ArrayList<>();
        }
        selectedLengths.clear();
        for(int i = 0; i < lengthOptions.size(); i++){
            if(lengthOptions.get(i).isSelect()){
                selectedLengths.add(lengthOptions.get(i));
            }
        }
    }

    /**
     * 得到选择的车型
     */
    private void saveSelectedModels() {
        if (selectedModels == null) {
            selectedModels = new ArrayList<>();
        }
        selectedModels.clear();
        for(int i = 0; i < modelOptions.size(); i++){
            if(modelOptions.get(i).isSelect()){
                selectedModels.add(modelOptions.get(i));
            }
        }
    }

    /**
     * 添加自定义的车长
     */
    private void addCustomLength() {
        // Turns the typed text into a selected length option. Empty input does nothing, more than
        // one dot is rejected, and values above 99 clear the box. Leading 0 or dot is already
        // cleared by the watcher.
        String inputLengthStr = inputCarLength.getText().toString();
        if (TextUtils.isEmpty(inputLengthStr))
            return;
        if (countOccurrences(inputLengthStr, ".") > 1) {
            toaster.showToast("输入不合法");
            return;
        }
        double inputLengthDouble = Double.valueOf(inputLengthStr);
        if (inputLengthDouble > 99) {
            inputCarLength.getText().clear();
            toaster.showToast("输入车长范围1-99,请重新输入!");
            return;
        }
        inputCarLength.setText("");
        // Only one custom slot is kept. Once one exists the last entry is renamed and reselected
        // rather than a new one being appended, so entering 7.5 and then 8 leaves just 8.
        if (hasCustomLength) {
            lengthOptions.get(lengthOptions.size() - 1).setCarname(inputLengthStr);
            lengthOptions.get(lengthOptions.size() - 1).setSelect(true);
        } else {
            hasCustomLength = true;
            DateBean dateBean = new DateBean();
            dateBean.setCarname(inputLengthStr);
            dateBean.setSelect(true);
            lengthOptions.add(dateBean);
        }
        // The unrestricted entry is cleared first so it isn't part of the count. If the count is
        // then above 3, the custom entry just added is deselected again.
        lengthOptions.get(0).setSelect(false);
        //判断选中的车长是否超过3个
        int selectedCount = 0;
        for (int i = 0; i < lengthOptions.size(); i++) {
            if (lengthOptions.get(i).isSelect()) {
                selectedCount += 1;
            }
        }
        if (selectedCount > 3) {
            toaster.showToast("车长最多选择3个");
            lengthOptions.get(lengthOptions.size() - 1).setSelect(false);
        }
        lengthAdapter.setList(lengthOptions);
    }

    /**
     * 构建用车类型数据
     */
    private List<DateBean> buildTypeOptions() {
        // Appends the two fixed type entries to typeOptions, unselected. It adds to the field each
        // time it runs, so a second call would duplicate them.
        List<String> optionsList = new ArrayList<String>();
        optionsList.add("整车");
        optionsList.add("零担");
        DateBean dateBean;
        for (int i = 0; i < optionsList.size(); i++) {
            dateBean = new DateBean();
            dateBean.setCarname(optionsList.get(i));
            typeOptions.add(dateBean);
        }
        return typeOptions;
    }

    /**
     * 构建车长数据
     */
    private List<DateBean> loadLengthOptions() {
        // Reads the dynamic array of the asset and keeps only each element's carname as a new,
        // unselected option.
        String jsonString = AssetReader.readAsset("carLength.json", this);
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(jsonString);
            JSONArray jsonArray = jsonObject.getJSONArray("dynamic");
            DateBean dateBean;
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                String carname = jsonObject1.getString("carname");
                dateBean = new DateBean();
                dateBean.setCarname(carname);
                lengthOptions.add(dateBean);
            }
        } catch (JSONException e) {
            // On malformed JSON the entries parsed before the error are kept and no error reaches
            // the screen.
            e.printStackTrace();
        }
        return lengthOptions;
    }

    /**
     * 构建车型数据
     */
    private List<DateBean> loadModelOptions() {
        // Same parsing as the length list, applied to the model asset.
        String jsonString = AssetReader.readAsset("carModel.json", this);
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(jsonString);
            JSONArray jsonArray = jsonObject.getJSONArray("dynamic");
            DateBean dateBean;
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                String carname = jsonObject1.getString("carname");
                dateBean = new DateBean();
                dateBean.setCarname(carname);
                modelOptions.add(dateBean);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return modelOptions;
    }

    /**
     * 对输入框内的文字进行限制
     */
    private void addInputWatcher(EditText editText) {
        // Restricts the length input to one decimal digit, blocks a second dot and a leading 0 or
        // dot, and shows the confirm button only while there is text. Calls to setText inside
        // these callbacks run the watcher again.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
                lastInputText = text.toString();
                // Chooses the key listener from the text before the edit, so once a dot exists
                // later keystrokes use the set without a dot.
                if (countOccurrences(text.toString().trim(), ".") > 0) {
                    editText.setKeyListener(DigitsKeyListener.getInstance(digitsWithoutDot));
                } else {
                    editText.setKeyListener(DigitsKeyListener.getInstance(digitsWithDot));
                }
                // 限制小数点后输入的位数
                if (text.toString().trim().contains(".")) {
                    // Counts the characters after the dot. For 12.345 that is 6 - 1 - 2 = 3, which
                    // is above 2, so the text is cut to 12.3 and the cursor moves to the end.
                    if (text.length() - 1 - text.toString().indexOf(".") > 2) {
                        text = text.toString().subSequence(0, text.toString().indexOf(".") + 2);
                        editText.setText(text);
                        editText.setSelection(text.length());
                    }
                }
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                String temp = text.toString().trim();
                if (TextUtils.isEmpty(temp))
                    return;
                Double doubleInput = 0.0d;
                if (temp.contains(".")) {
                    String[] strings = temp.split("\\.");
                    if (strings.length > 1) {
                        String afterPoint = strings[1];
                        // A second decimal digit brings back the text from before the edit. Typing
                        // 4 after 12.3 gives 12.34, which has two digits after the dot, so the box
                        // returns to 12.3.
                        if (!TextUtils.isEmpty(afterPoint) && afterPoint.length() == 2) { //限制小数点后一位
                            editText.setText(lastInputText);
                            String sValue;
                            try {
                                sValue = editText.getText().toString().trim();
                                editText.setSelection(sValue.length());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A leading 0 or dot is wiped at once, so the value can't start with either.
                if (s.toString().startsWith("0")) {
                    editText.setText("");
                }
                if (s.toString().startsWith(".")) {
                    editText.setText("");
                }

                // The button is hidden first and shown only for non-empty text. Clearing the box
                // through setText runs this again with empty text and hides it.
                sure.setVisibility(View.GONE);

                if (s.toString().length() > 0) {
                    sure.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    //查找输入框内的“.”有几个
    private int countOccurrences(String haystack, String needle) {
        // Jumps past each match, so for 1.2.3 with a dot it finds index 1, then index 3, and
        // returns 2.
        int count = 0;
        int index;
        for (int i = 0; i < haystack.length(); i = index + needle.length()) {
            index = haystack.indexOf(needle, i);
            if (index == -1) {
                break;
            }
            count++;
        }
        return count;
    }

}
