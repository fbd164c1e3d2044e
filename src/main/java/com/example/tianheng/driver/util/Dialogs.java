/*
 * Collects the app's small dialogs, all built on BaseDialog. BaseDialog applies the CommonDialog
 * style, inflates a layout and sizes the window to a share of the screen width each time the
 * dialog starts. Each subclass wires its buttons in its constructor and forwards taps to its own
 * listener interface, set through setOnDialogClickListener. With no listener set, a tap that would
 * call back either does nothing or just closes the dialog.
 */
package com.example.tianheng.driver.util;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.example.tianheng.driver.R;

/**
 * The app's small dialogs. Buttons only call back; the caller decides when to dismiss, except
 * the cancel buttons and the maintenance-cycle choices, which close the dialog themselves.
 */
public class Dialogs {

    private static class BaseDialog extends Dialog {
        /**
         * Share of the screen width the window takes. For example, 0.8 on a screen 1080 pixels
         * wide gives 864 pixels, and 1 fills the width.
         */
        private final float widthRatio;

        BaseDialog(Context context, int layout, float widthRatio) {
            super(context, R.style.CommonDialog);
            this.widthRatio = widthRatio;
            setContentView(layout);
        }

        @Override
        protected void onStart() {
            super.onStart();
            // The width is set on every start, so each show uses the current display metrics,
            // which change with rotation. The height stays WRAP_CONTENT.
            Window window = getWindow();
            if (window != null) {
                DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
                window.setLayout((int) (dm.widthPixels * widthRatio), ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }

        /**
         * Casts without a check, so every id passed here must be a TextView in the dialog's
         * layout.
         */
        TextView text(int id) {
            return (TextView) findViewById(id);
        }
    }

    /**
     * A question with 取消 and 确定. The title reads 提示 until set; the content line shows once it
     * is given text or showContent is called.
     */
    public static class ConfirmDialog extends BaseDialog {
        /**
         * Null until set; it decides whether 确定 calls back or simply closes the dialog.
         */
        private ConfirmListener listener;

        public ConfirmDialog(Context context) {
            super(context, R.layout.dialog_confirm, 0.8f);
            text(R.id.dlg_confirm_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            text(R.id.dlg_confirm_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With a listener set, 确定 leaves the dialog open, so the listener has to call
                    // dismiss when it is done.
                    if (listener != null) {
                        listener.onConfirm();
                    } else {
                        dismiss();
                    }
                }
            });
        }

        public ConfirmDialog(Context context, String title) {
            this(context);
            setTitleText(title);
        }

        public void setTitleText(String title) {
            text(R.id.dlg_confirm_title).setText(title);
        }

        public void setContentText(String content) {
            TextView view = text(R.id.dlg_confirm_content);
            view.setText(content);
            // Empty or null text hides the line again, so setting "" after some text removes it.
            view.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
        }

        public void showContent() {
            // Shows the content line even when it has no text, unlike setContentText.
            text(R.id.dlg_confirm_content).setVisibility(View.VISIBLE);
        }

        public void hideCancelButton() {
            text(R.id.dlg_confirm_cancel).setVisibility(View.GONE);
            // The divider between the two buttons is hidden too, so 确定 stands alone.
            findViewById(R.id.dlg_confirm_divider).setVisibility(View.GONE);
        }

        public void setOnDialogClickListener(ConfirmListener listener) {
            this.listener = listener;
        }

        public interface ConfirmListener {
            void onConfirm();
        }
    }

    /**
     * 拍照 / 从相册选择 / 取消, at the bottom of the screen. The album row shows only after
     * showAlbumEntry.
     */
    public static class CameraDialog extends BaseDialog {
        private CameraListener listener;

        public CameraDialog(Context context) {
            super(context, R.layout.dialog_camera, 1f);
            // The window already exists from the BaseDialog constructor, so it can be moved to the
            // bottom here. The width ratio of 1 makes the dialog span the screen.
            Window window = getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
            }
            // Neither choice closes the dialog; the listener decides when to dismiss it.
            text(R.id.dlg_camera_take).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onCameraClick();
                    }
                }
            });
            text(R.id.dlg_camera_album).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onAlbumClick();
                    }
                }
            });
            text(R.id.dlg_camera_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }

        public void showAlbumEntry() {
            // The separator line for the album row is revealed along with the row.
            text(R.id.dlg_camera_album).setVisibility(View.VISIBLE);
            findViewById(R.id.dlg_camera_album_line).setVisibility(View.VISIBLE);
        }

        public void setOnDialogClickListener(CameraListener listener) {
            this.listener = listener;
        }

        public interface CameraListener {
            void onCameraClick();

            void onAlbumClick();
        }
    }

    /**
     * Maintenance cycle: 三个月 / 半年 / 一年. A choice closes the dialog, then calls back.
     */
    public static class TimeSelectDialog extends BaseDialog {
        private TimeSelectListener listener;

        public TimeSelectDialog(Context context) {
            super(context, R.layout.dialog_time_select, 0.8f);
            // onTypeOne, onTypeTwo and onTypeThree stand for three months, half a year and one
            // year, in that order.
            text(R.id.dlg_time_three_months).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // dismiss runs before the callback, so the dialog is already closing when the
                    // listener runs, whatever the listener then does.
                    dismiss();
                    if (listener != null) {
                        listener.onTypeOne();
                    }
                }
            });
            text(R.id.dlg_time_half_year).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (listener != null) {
                        listener.onTypeTwo();
                    }
                }
            });
            text(R.id.dlg_time_one_year).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (listener != null) {
                        listener.onTypeThree();
                    }
                }
            });
            text(R.id.dlg_time_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }

        public void setOnDialogClickListener(TimeSelectListener listener) {
            this.listener = listener;
        }

        public interface TimeSelectListener {
            void onTypeOne();

            void onTypeTwo();

            void onTypeThree();
        }
    }

    /**
     * 默认排序 / 距离排序; the current one is marked through updateSortState.
     */
    public static class SortDialog extends BaseDialog {
        private SortListener listener;

        public SortDialog(Context context) {
            super(context, R.layout.dialog_sort, 1f);
            // Neither button changes the marks or closes the dialog. The caller calls
            // updateSortState and dismiss as needed.
            text(R.id.dlg_sort_default).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onDefaultSort();
                    }
                }
            });
            text(R.id.dlg_sort_distance).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onDistanceSort();
                    }
                }
            });
        }

        /**
         * "2" marks distance order, anything else the default order.
         */
        public void updateSortState(String sortType) {
            // "2".equals also copes with a null sortType, which marks the default order.
            boolean distance = "2".equals(sortType);
            // After each call exactly one of the two options is selected.
            text(R.id.dlg_sort_default).setSelected(!distance);
            text(R.id.dlg_sort_distance).setSelected(distance);
        }

        public void setOnDialogClickListener(SortListener listener) {
            this.listener = listener;
        }

        public interface SortListener {
            void onDefaultSort();

            void onDistanceSort();
        }
    }

    /**
     * A result message with one 确定 button; reads 评价成功 until set.
     */
    public static class EvaluateDialog extends BaseDialog {
        private EvaluateListener listener;

        public EvaluateDialog(Context context) {
            // Same width as ConfirmDialog. The layout is shared with SuccessDialog, which differs
            // only in its starting text.
            super(context, R.layout.dialog_evaluate, 0.8f);
            text(R.id.dlg_message).setText("评价成功");
            text(R.id.dlg_message_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // As in ConfirmDialog, a listener that is set takes over closing the dialog.
                    if (listener != null) {
                        listener.onConfirm();
                    } else {
                        dismiss();
                    }
                }
            });
        }

        /**
         * Replaces the whole message, including the 评价成功 default.
         */
        public void setEvaluateText(String message) {
            text(R.id.dlg_message).setText(message);
        }

        public void setOnDialogClickListener(EvaluateListener listener) {
            this.listener = listener;
        }

        public interface EvaluateListener {
            void onConfirm();
        }
    }

    /**
     * A success message with one 确定 button; reads 操作成功 until set.
     */
    public static class SuccessDialog extends BaseDialog {
        private SuccessListener listener;

        public SuccessDialog(Context context) {
            // Reuses the dialog_evaluate layout and its dlg_message ids, so a change to that
            // layout affects both this dialog and EvaluateDialog.
            super(context, R.layout.dialog_evaluate, 0.8f);
            text(R.id.dlg_message).setText("操作成功");
            text(R.id.dlg_message_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onConfirm();
                    } else {
                        dismiss();
                    }
                }
            });
        }

        public void setMessageText(String message) {
            text(R.id.dlg_message).setText(message);
        }

        public void setOnDialogClickListener(SuccessListener listener) {
            this.listener = listener;
        }

        public interface SuccessListener {
            void onConfirm();
        }
    }
}
