/*
 * Supplies data-binding adapters that connect layout attributes to views: refresh and load-more
 * commands for a SmartRefreshLayout, and the answer widgets for a questionnaire question. For
 * choice questions, the option JSON is parsed with GsonUtil into radio buttons or check boxes that
 * are added to the bound container. Any stored answer JSON is matched back to an option so that
 * option starts checked, and the widgets are enabled only in answer mode. User changes flow back
 * out as BindingCommand calls: radio groups send the child index and check boxes send a
 * CheckBoxState. For blank-filling questions, each "?" in the content becomes a numbered marker
 * before the text is handed to FillInTheBlanksView.
 */
package com.syvino.questionnaire.binding;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.BindingAdapter;

import com.syvino.questionnaire.R;
import com.syvino.questionnaire.entity.CheckBoxState;
import com.syvino.questionnaire.entity.Option;
import com.syvino.questionnaire.entity.Question;
import com.syvino.questionnaire.utils.GsonUtil;
import com.syvino.questionnaire.weiget.FillInTheBlanksView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 定义BindingAdapter
 */
public class ViewAdapter {
    /**
     * 对于@BindingAdapter注释的的方法
     * 用于列表的下拉刷新和上拉加载的监听
     *
     * @param refreshLayout     SmartRefreshLayout控件
     * @param onRefreshCommand  下拉刷新的监听
     * @param onLoadMoreCommand 上拉加载的监听
     */
    @BindingAdapter(value = {"onRefreshCommand", "onLoadMoreCommand"}, requireAll = false)
    public static void onRefreshAndLoadMoreCommand(SmartRefreshLayout refreshLayout,
                                                   final BindingCommand onRefreshCommand,
                                                   final BindingCommand onLoadMoreCommand) {
        // One listener serves both gestures, and each half runs its command only when that
        // attribute was bound; requireAll = false lets either command be null.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                if (onLoadMoreCommand != null) {
                    onLoadMoreCommand.execute();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                if (onRefreshCommand != null) {
                    onRefreshCommand.execute();
                }
            }
        });
    }

    @BindingAdapter(value = {"afterTextChanged"}, requireAll = false)
    public static void onRefreshAndLoadMoreCommand(AppCompatEditText ed, final BindingCommand onRefreshCommand) {
        ed.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }

        });
    }


    /**
     * 根据题目的选项为单选组动态添加单选按钮，并勾选已作答的选项
     *
     * @param radioGroup   单选组
     * @param question     题目
     * @param isAnswerMode 是否可作答
     */
    @BindingAdapter(value = {"option", "isAnswerMode"}, requireAll = false)
    public static void onRadioGroupCommand(RadioGroup radioGroup, final Question question,
                                           final boolean isAnswerMode) {
        // A binding may run before the question is loaded, and with no question nothing is added.
        if (question == null) {
            return;
        }
        int i = 0;
        // Type 6 stores its options as a JSON array of plain strings and its answer as one JSON
        // string, so matching is by text; types 1, 4 and 8 below use Option objects matched by
        // key.
        if (question.getType() == 6) {
            int isChecked = -1;
            List<String> list = GsonUtil.parseJsonArrayWithGson(question.getOption(), String.class);
            if (!TextUtils.isEmpty(question.getAnswer())) {
                String option = GsonUtil.fromJson(question.getAnswer(), String.class);
                // isChecked ends as the index of the first option equal to the answer, or stays -1
                // when there is no answer or no match; for example, options ["A","B","C"] with
                // answer "B" give 1.
                for (i = 0; i < list.size(); i++) {
                    if (option.equals(list.get(i))) {
                        isChecked = i;
                        break;
                    }
                }
            }
            for (String s : list) {
                RadioButton radioButton = new RadioButton(radioGroup.getContext());
                //获取到单选属性并把单选的值交给单元的按钮
                radioButton.setText(s);
                // Outside answer mode the buttons are disabled, so a stored answer is shown but
                // cannot be changed.
                radioButton.setEnabled(isAnswerMode);
                // The size is 28 in AutoSize mm units, converted to pixels, which is why the unit
                // passed is COMPLEX_UNIT_PX.
                radioButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtils.mm2px(radioGroup.getContext(), 28));
                radioGroup.addView(radioButton);
            }
            // Child index equals option index only if the group was empty before this call,
            // because the buttons were just appended in option order.
            if (isChecked != -1) {
                ((RadioButton) radioGroup.getChildAt(isChecked)).setChecked(true);
            }
        } else if (question.getType() == 1 || question.getType() == 4 || question.getType() == 8) {
            int isChecked = -1;
            if (!TextUtils.isEmpty(question.getAnswer())) {
                // The answer and each option are parsed as Option and compared by key, so an
                // answer whose key is not among the options leaves nothing checked.
                Option option = GsonUtil.fromJson(question.getAnswer(), Option.class);
                List<Option> list = GsonUtil.parseJsonArrayWithGson(question.getOption(), Option.class);
                for (i = 0; i < list.size(); i++) {
                    if (option.getKey().equals(list.get(i).getKey())) {
                        isChecked = i;
                        break;
                    }
                }
            }
            List<Option> list = GsonUtil.parseJsonArrayWithGson(question.getOption(), Option.class);
            for (i = 0; i < list.size(); i++) {
                Option option = list.get(i);
                RadioButton radioButton = new RadioButton(radioGroup.getContext());
                //获取到单选属性并把单选的值交给单元的按钮
                radioButton.setText(option.getValue());
                radioButton.setEnabled(isAnswerMode);
                radioButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtils.mm2px(radioGroup.getContext(), 28));
                radioGroup.addView(radioButton);
            }
            if (isChecked != -1) {
                ((RadioButton) radioGroup.getChildAt(isChecked)).setChecked(true);
            }
        }
    }

    @BindingAdapter(value = {"checked"}, requireAll = false)
    public static void onRadioGroupCommand(RadioGroup radioGroup,
                                           final int checked) {
        int i = 0;
        if (checked == 0) {
            i = 1;
        } else {
            i = checked - 1;
        }
        ((RadioButton) radioGroup.getChildAt(i)).setChecked(true);
    }

    /**
     * 为多选题动态添加多选框，并勾选已作答的选项
     *
     * @param checkBox                多选框的容器
     * @param question                题目
     * @param onCheckedChangeListener 勾选状态变化的监听
     * @param isAnswerMode            是否可作答
     */
    @BindingAdapter(value = {"checkBoxLlOption", "realList", "isAnswerMode"}, requireAll = false)
    public static void setCheckBoxLlOption(LinearLayout checkBox,
                                               Question question,
                                           final BindingCommand onCheckedChangeListener,
                                           boolean isAnswerMode) {
        if (question == null) {
            return;
        }
        // Only types 2 and 5 get check boxes; other types leave the layout untouched.
        if(question.getType() == 2 || question.getType() == 5) {
            CheckBox box;
            List<Option> list = GsonUtil.parseJsonArrayWithGson(question.getOption(), Option.class);
            for (int i = 0; i < list.size(); i++) {
                Option option = list.get(i);
                box = new CheckBox(checkBox.getContext());
                box.setText(option.getValue());
                box.setEnabled(isAnswerMode);
                box.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoSizeUtils.mm2px(checkBox.getContext(), 28));
                // finalI captures this box's position so the listener can report which option
                // changed.
                final int finalI = i;
                box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        // Each toggle sends a new CheckBoxState with the option index and the new
                        // checked flag; for example, unticking the third box sends index 2 with
                        // checked false.
                        CheckBoxState checkBoxState = new CheckBoxState();
                        checkBoxState.setChecked(b);
                        checkBoxState.setIndex(finalI);
                        if (onCheckedChangeListener != null) {
                            onCheckedChangeListener.execute(checkBoxState);
                        }
                    }

                });
                checkBox.addView(box);
            }
            // realList holds, in option order, the index of every option whose key appears in the
            // stored answer array; because of the break, a key repeated in the answer adds its
            // index only once.
            List<Integer> realList = new ArrayList<>();
            if (!TextUtils.isEmpty(question.getAnswer())) {
                List<Option> answerList = GsonUtil.parseJsonArrayWithGson(question.getAnswer(), Option.class);
                for (int i = 0; i < list.size(); i++) {
                    for (int j = 0; j < answerList.size(); j++) {
                        if (answerList.get(j).getKey().equals(list.get(i).getKey())) {
                            realList.add(i);
                            break;
                        }
                    }
                }
                // These boxes are checked after their listeners are attached, so restoring a saved
                // answer also sends a CheckBoxState through the command for each restored box.
                for (int i = 0; i < realList.size(); i++) {
                    ((CheckBox) checkBox.getChildAt(realList.get(i))).setChecked(true);
                }
            }
        }
    }

    @BindingAdapter(value = {"onCheckedChangeCommand"}, requireAll = false)
    public static void setOnCheckedChangeListener(RadioGroup radioGroup,
                                                  final BindingCommand onCheckedChangeListener) {

        // checkedId is a view id, not a position, so the loop finds the child with that id and
        // sends its index; if no child matches, the command is not run.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                for (int i = 0; i < group.getChildCount(); i++) {
                    if (checkedId == group.getChildAt(i).getId()) {
                        if (onCheckedChangeListener != null) {
                            onCheckedChangeListener.execute(i);
                        }
                    }
                }
            }
        });
    }

    @BindingAdapter(value = {"editQuestionSpan", "isAnswerMode"})
    public static void setEditQuestionSpan(FillInTheBlanksView tv, Question q, boolean isAnswerMode) {
        if (q == null) {
            return;
        }
        String text = q.getContent();
        // For types 3 and 7, a stored answer is a JSON array of strings that is handed to the view
        // before the text, and it is set even when the content is empty.
        if (q.getType() == 3 || q.getType() == 7) {
            if (!TextUtils.isEmpty(q.getAnswer())) {
                tv.setAnswerList(GsonUtil.parseJsonArrayWithGson(q.getAnswer(), String.class));
            }
            if (TextUtils.isEmpty(text)) {
                return;
            }
            // Each "?" is replaced by 【n】, where n is that "?"'s character index in the original
            // text; for example, "a?b?" becomes "a【1】b【3】".
            if (text.contains("?")) {
                // 每个"?"替换为带其位置的【位置】标记
                StringBuffer sb = new StringBuffer();
                int lastPos = -1;
                boolean isFirst = true;
                int pos = text.indexOf("?");
                while (pos >= 0) {
                    // The first slice runs from the start of the text, and each later slice starts
                    // just after the previous "?".
                    if (isFirst) {
                        sb.append(text.substring(0, pos));
                        isFirst = false;
                    } else {
                        sb.append(text.substring(lastPos + 1, pos));

                    }
                    // lastPos remembers the last "?" so the next slice starts just after it.
                    lastPos = pos;
                    sb.append("【" + lastPos + "】");
                    pos = text.indexOf("?", pos + 1);
                }
                // Appends whatever follows the last "?", which is empty when the text ends with
                // one.
                sb.append(text.substring(lastPos + 1));
                // Size 16 and black text are passed along with the answer mode; the last argument
                // is 50 for type 3 and 10 for any other type.
                tv.setText(sb.toString(), 16,
                        tv.getContext().getResources().getColor(R.color.black), isAnswerMode, q.getType() == 3 ? 50 : 10);
            }else{
                tv.setText(text, 16,
                        tv.getContext().getResources().getColor(R.color.black), isAnswerMode, q.getType() == 3 ? 50 : 10);

            }

        } else {
            // Other types show the content unchanged, and since their type is never 3, the last
            // argument here is always 10.
            tv.setText(text, 16,
                    tv.getContext().getResources().getColor(R.color.black), isAnswerMode, q.getType() == 3 ? 50 : 10);
        }
    }


    @BindingAdapter(value = {"numberContent"})
    public static void setNumberData(LinearLayout editText, String s) {

    }

}
