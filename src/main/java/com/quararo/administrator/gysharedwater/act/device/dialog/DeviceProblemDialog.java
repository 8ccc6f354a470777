/*
 * Shows a centered, dimmed list of device problems decoded from a JSON string argument. show()
 * gets or creates the fragment through obtain() and displays it. onCreateView binds the
 * RecyclerView, and onActivityCreated attaches a vertical adapter and fills it from the "problems"
 * argument. onStart sizes the window to four fifths of the screen width. Nothing is reported back
 * to the caller.
 */
package com.quararo.administrator.gysharedwater.act.device.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.administrator.shawbevframe.util.ScreenUtils;
import com.google.gson.reflect.TypeToken;
import com.quararo.administrator.gysharedwater.R;
import com.quararo.administrator.gysharedwater.act.base.BaseDialog;
import com.quararo.administrator.gysharedwater.act.device.adapter.DeviceProblemAdapter;
import com.quararo.administrator.gysharedwater.bean.DeviceProblem;
import com.quararo.administrator.gysharedwater.json.GsonHelper;

import java.util.List;

/**
 * 设备问题提示对话框
 */

public class DeviceProblemDialog extends BaseDialog {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    Unbinder unbinder;
    private DeviceProblemAdapter adapter;

    public static DeviceProblemDialog obtain(Context context, FragmentManager fragmentManager,
                                             Bundle args) {
        final String tag = DeviceProblemDialog.class.getName();
        // An instance that is already added is returned unchanged and keeps its original
        // arguments. Only a new instance gets args, the no-title style and cancelling on an
        // outside touch.
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        DeviceProblemDialog dialog;
        if (fragment == null) {
            dialog = (DeviceProblemDialog) Fragment.instantiate(context,
                    tag, args);
            dialog.setStyle(STYLE_NO_TITLE, 0);
            dialog.setCancelOnTouchOutside(true);
        } else {
            dialog = (DeviceProblemDialog) fragment;
        }
        return dialog;
    }


    public static void show(Context context, FragmentManager fragmentManager,
                            Bundle args, boolean wait) {
        DeviceProblemDialog dialog = obtain(context, fragmentManager, args);
        dialog.showDialog(fragmentManager, DeviceProblemDialog.class.getName(), wait);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A new adapter is built on every onActivityCreated, so a recreated view is filled again
        // from the arguments.
        adapter = new DeviceProblemAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // With no arguments the list stays empty.
        Bundle args = getArguments();
        if (args != null) {
            String data = args.getString("problems");
            // The TypeToken subclass carries the generic List<DeviceProblem> type to Gson. A
            // missing "problems" key gives a null string, which Gson turns into a null list that
            // is passed to setProblems.
            List<DeviceProblem> problems = GsonHelper.getInstance().fromJson(data, new
                    TypeToken<List<DeviceProblem>>() {
                    }.getType());
            adapter.setProblems(problems);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_device_problem_dailog, container, false);
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
        //1.获取Layout参数
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        //2.设置Gravity(窗体内部Gravity和屏幕Gravity)
        //功能：决定View的内部内容和该View本身在父容器中的位置
        params.gravity = Gravity.CENTER;
        // Multiplying before dividing keeps integer precision: a 1080-pixel-wide screen gives 1080
        // * 4 / 5 = 864.
        params.width = ScreenUtils.getScreenWidth(getContext()) * 4 / 5;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.alpha = 1.0f;
        // Half dim darkens the screen behind the centered dialog.
        params.dimAmount = 0.5f;
        //3.设置窗体背景效果（透明度，模糊，背景色）
        window.setAttributes(params);
        //设置透明背景
        Drawable drawable = new ColorDrawable(Color.TRANSPARENT);
        // With a transparent window background, only the inflated layout is visible.
        window.setBackgroundDrawable(drawable);
    }

}
