/*
 * Shows the device's images in a three-column grid, newest first, with a camera cell in front, and
 * lets the user pick one image to hand back to the caller. Once the permissions are granted,
 * initData fills mImageUrls from MediaStore and sizes selected to match, and the adapter maps grid
 * position p to index p - 1 of both. Taps toggle entries in mSelectedImageList, with the caller's
 * "num" extra counted against the limit. A photo taken through the camera cell comes back in
 * onActivityResult and is put at the front of the list. The OK button returns mSelectedImageList
 * under "share_image_list" with RESULT_OK.
 */
package com.bravidor.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bravidor.R;
import com.bravidor.base.BaseActivity;
import com.bravidor.event.CloseQrcodeEvent;
import com.bravidor.util.CLog;
import com.bravidor.util.CameraUtil;
import com.bravidor.util.DensityUtil;
import com.bravidor.util.MPermissionUtils;
import com.bravidor.util.ToastUtil;
import com.bravidor.util.ToolUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择照片的界面。
 *
 */

public class SelectPhotoActivity extends BaseActivity {

    @BindView(R.id.select_photo_image_list_gv)
    GridView listView;
    @BindView(R.id.select_photo_back_iv)
    ImageView vBack;
    @BindView(R.id.select_photo_title_layout)
    RelativeLayout selectPhotoTitleLayout;
    @BindView(R.id.select_photo_ok_layout)
    RelativeLayout okView;
    /**
     * Static, so the pending camera path belongs to the class rather than one instance and
     * outlives a recreated activity while the process lives; it is set when the camera is
     * launched, read in onActivityResult and backForResult, and cleared once backForResult uses
     * it.
     */
    private static String mImageUriFromCamera = null;
    /**
     * Image URIs in grid order; index i is shown at grid position i + 1 and matches selected[i].
     */
    private ArrayList<String> mImageUrls = new ArrayList<>();
    /**
     * Stays null until initData runs, that is until permissions are granted; the camera cell
     * checks this before launching.
     */
    private ArrayList<String> mSelectedImageList = null;
    /**
     * Parallel to mImageUrls; null until the first MediaStore row is read.
     */
    private boolean[] selected = null;
    private GridViewAdapter gridViewAdapter = null;
    /**
     * Images the caller already has, from the "num" extra (0 if absent); it counts against the
     * selection limit, so with num 1 every new pick is refused.
     */
    private int num;

    @Override
    public int getViewId() {
        return R.layout.select_photo_activity;
    }


    @Override
    protected void initView() {
        initSystemBarTint(true);
        num = getIntent().getIntExtra("num", 0);
        gridViewAdapter = new GridViewAdapter();
        listView.setAdapter(gridViewAdapter);
        // Loading waits for the permission callback; if permission is denied, mImageUrls stays
        // empty and the grid shows only the camera cell.
        MPermissionUtils.requestPermissionsResult(this, 1, new String[]{Manifest.permission.CALL_PHONE, Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, new MPermissionUtils.OnPermissionListener() {
            @Override
            public void onPermissionGranted() {
                initData();
            }

            @Override
            public void onPermissionDenied() {
                MPermissionUtils.showTipsDialog(SelectPhotoActivity.this);
            }
        });
    }

    public class GridViewAdapter extends BaseAdapter {
        //图片控件
        private GridView mGridView;
        //列数，一般为3列
        int width = (int) DensityUtil.getWidthInPx(SelectPhotoActivity.this);
        int column = 3;
        //type option
        final int cameraType = 0;
        final int imageType = 1;

        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            // Position 0 is always the camera cell and every other position is an image, so the
            // two layouts are recycled separately.
            return position == 0 ? cameraType : imageType;
        }


        /**

         * 获取size

         */

        @Override
        public int getCount() {
            // One extra cell for the camera, so an empty image list still gives a count of 1.
            return mImageUrls.size() + 1;
        }


        /**

         * 获取item

         */

        @Override

        public Object getItem(int position) {
            // Shifts by one to skip the camera cell: position 3 returns mImageUrls.get(2), and the
            // camera position returns null.
            return position < 1 ? null : mImageUrls.get(position - 1);
        }


        /**

         * 获取id

         */

        @Override
        public long getItemId(int position) {
            return position;
        }


        /**

         * 获取item对应的view

         */

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (mGridView == null) mGridView = (GridView) parent;
            ImageHolder imageHolder = null;
            View view = null;
            int type = getItemViewType(position);
            // Cells are built only when no view can be reused; the square size subtracts four gaps
            // for three columns, e.g. width 1080 px and spacing 10 px give (1080 - 40) / 3 = 346
            // px.
            if (convertView == null) {
                //gridview item size
                int imageWidth = ((int) (width - getResources().getDimension(R.dimen.gridview_item_spacing) * (column + 1))) / column;
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(imageWidth, imageWidth);
                switch (type) {
                    case cameraType: {
                        view = (RelativeLayout) getLayoutInflater().inflate(R.layout.select_photo_image_list_item_camera, parent, false);
                        CameraHolder cameraHolder = new CameraHolder();
                        cameraHolder.cameraImageView = (ImageView) view.findViewById(R.id.select_photo_image_list_item_camera_iv);
                        cameraHolder.cameraImageView.setLayoutParams(params);
                        cameraHolder.cameraImageView.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                MPermissionUtils.requestPermissionsResult(SelectPhotoActivity.this, 1, new String[]{Manifest.permission.CALL_PHONE, Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, new MPermissionUtils.OnPermissionListener() {
                                    @Override
                                    public void onPermissionGranted() {
                                        // Launches the camera only after initData has created the
                                        // selection list; the new path is kept in the static field
                                        // so onActivityResult can find the file.
                                        if (SelectPhotoActivity.this.mSelectedImageList != null) {
                                            mImageUriFromCamera = CameraUtil.getNewImageUri();
                                            CameraUtil utils = new CameraUtil(SelectPhotoActivity.this);
                                            utils.getImageThroughPhoto(mImageUriFromCamera);
                                            CLog.d("AA", "从拍照返回的值：" + mImageUriFromCamera);
                                        }
                                    }

                                    @Override
                                    public void onPermissionDenied() {
                                        MPermissionUtils.showTipsDialog(SelectPhotoActivity.this);
                                    }
                                });

                            }
                        });
                        view.setTag(cameraHolder);
                        break;
                    }
                    case imageType: {
                        view = (RelativeLayout) getLayoutInflater().inflate(R.layout.select_photo_image_list_item_image, parent, false);
                        imageHolder = new ImageHolder();
                        imageHolder.ivImage = (ImageView) view.findViewById(R.id.select_photo_image_list_item_image_iv);
                        imageHolder.ivCover = (ImageView) view.findViewById(R.id.select_photo_image_list_item_cover_iv);
                        imageHolder.ivImage.setLayoutParams(params);
                        ImageView myCover = imageHolder.ivCover;
                        imageHolder.ivImage.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Reads the image index from the tag at click time instead of
                                // capturing it, because the lower part of getView rebinds recycled
                                // cells to other positions.
                                int p = (int) v.getTag(R.id.tag_first);
                                // Limit check on current picks plus num: with num 0 and nothing
                                // picked the tap selects; once one is picked, or num is 1, tapping
                                // another unpicked image shows the single-image toast; tapping a
                                // picked one deselects it.
                                if (mSelectedImageList.size() + num < 2) {
                                    if (!selected[p]) {
                                        if (mSelectedImageList.size() + num >= 1) {
                                            ToastUtil.showToastShortMiddle("只能选择一张图片");
                                        } else {
                                            myCover.setImageDrawable(getResources().getDrawable(R.mipmap.img_pay_check));
                                            mSelectedImageList.add(mImageUrls.get(p));
                                            selected[p] = true;
                                        }

                                    } else {
                                        mSelectedImageList.remove(mImageUrls.get(p));
                                        myCover.setImageDrawable(getResources().getDrawable(R.mipmap.img_pay_uncheck));
                                        selected[p] = false;
                                    }
                                } else if (!selected[p]) {
                                    ToastUtil.showToastShortMiddle("最多选择1张");
                                } else {
                                    mSelectedImageList.remove(mImageUrls.get(p));
                                    myCover.setImageDrawable(getResources().getDrawable(R.mipmap.img_pay_uncheck));
                                    selected[p] = false;
                                }
                            }
                        });
                        view.setTag(imageHolder);
                        break;
                    }
                }
            } else {
                // A reused cell already holds its holder and click listener, so only its content
                // is rebound below.
                view = convertView;
                switch (type) {
                    case cameraType: {
                        CameraHolder tag = (CameraHolder) view.getTag();
                        break;
                    }
                    case imageType: {
                        imageHolder = (ImageHolder) view.getTag();
                        break;
                    }
                }
            }
            String uri = (String) getItem(position);


            switch (type) {
                case imageType: {
                    // Stores position - 1 so the click handler can index mImageUrls and selected
                    // directly.
                    imageHolder.ivImage.setTag(R.id.tag_first, position - 1);
                    // Resets to a placeholder first so a recycled cell does not keep the previous
                    // row's picture while Glide loads; the gray resource is used as the thumbnail
                    // request.
                    imageHolder.ivImage.setImageResource(R.mipmap.loading_small);
                    Glide.with(SelectPhotoActivity.this).load(uri)
                            .thumbnail(Glide.with(SelectPhotoActivity.this).load(R.mipmap.gray))
                            .into(imageHolder.ivImage);
                    //判断选择状态
                    if (!mSelectedImageList.contains(uri))
                        imageHolder.ivCover.setImageDrawable(getResources().getDrawable(R.mipmap.img_pay_uncheck));
                    else
                        imageHolder.ivCover.setImageDrawable(getResources().getDrawable(R.mipmap.img_pay_check));
                    break;
                }

            }
            return view;

        }

        class CameraHolder {

            ImageView cameraImageView;

        }

        class ImageHolder {

            ImageView ivImage;//原图
            ImageView ivCover;//选中

        }

    }

    @OnClick({R.id.select_photo_back_iv, R.id.select_photo_ok_layout})
    public void onViewClicked(View view) {
        // Taps that ToolUtil.isFastDoubleClick flags are ignored, so a quick second tap cannot
        // finish or return twice.
        if (ToolUtil.isFastDoubleClick())
            return;
        switch (view.getId()) {
            case R.id.select_photo_back_iv:
                finish();
                break;
            case R.id.select_photo_ok_layout:
                // OK accepts exactly one pick: two or more show the single-image toast, and none
                // shows the at-least-one toast; a null list, before permissions are granted,
                // counts as none.
                if (mSelectedImageList != null && mSelectedImageList.size() > 1) {
                    ToastUtil.showToastShortMiddle("只能选择一张图片");
                } else if (mSelectedImageList != null && mSelectedImageList.size() >= 1) {
                    backForResult();
                    finish();
                } else {
                    ToastUtil.showToastShortMiddle("请选择至少1张图片！");
                }
                break;

        }
    }

    public void backForResult() {
        // A camera photo is appended only if its file was actually written and nothing is
        // selected yet, then cleared so it can't be added twice.
        if (mImageUriFromCamera != null) {
            File file = new File(CameraUtil.getFilePath(mImageUriFromCamera));
            if (file.exists()) {
                if (mSelectedImageList.isEmpty())
                    mSelectedImageList.add(CameraUtil.getURI(mImageUriFromCamera));
                mImageUriFromCamera = null;
                CLog.e("AA", "add camera image to imagelist!");
            }
        }
        // The caller reads the result list under the "share_image_list" key.
        Intent mIntent = new Intent();
        mIntent.putStringArrayListExtra("share_image_list", mSelectedImageList);
        setResult(Activity.RESULT_OK, mIntent);
        finish();
    }

    private void initData() {

        // Created here, so selection and the camera cell only work once permissions are granted.
        mSelectedImageList = new ArrayList<>();


        Cursor cursor = null;

        try {


            HashMap<String, String> thumbnailImageList = null;

            String columns[] = new String[]{

                    MediaStore.Images.Media.DATA,

                    MediaStore.Images.Media._ID

            };

            // Asks only for the file path and id of external images, newest DATE_ADDED first,
            // which sets the grid order.
            cursor = this.getContentResolver().query(

                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,

                    columns,

                    null,

                    null,

                    MediaStore.Images.Media.DATE_ADDED + " DESC"


            );


            int thumnailColumnIndex = -1;

            String thumnail = "";

            while (cursor.moveToNext()) {

                thumbnailImageList = new HashMap<String, String>();


                thumnailColumnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);

                thumnail = cursor.getString(thumnailColumnIndex);

                int thumbnailIdIndex = cursor.getColumnIndex(MediaStore.Images.Media._ID);

                String thumbnailIdDATA = cursor.getString(thumbnailIdIndex);


                // Each path goes through CameraUtil.getURI before being stored, the same form that
                // backForResult and onActivityResult store, so the contains() check in getView
                // compares like with like.
                mImageUrls.add(CameraUtil.getURI(thumnail));
                // selected is reallocated to the new length on every row with all entries false,
                // so after the loop it has one false entry per image.
                selected = new boolean[mImageUrls.size()];
                for (int i = 0; i < mImageUrls.size(); i++) {
                    selected[i] = false;
                }


            }

        } catch (Exception e) {

            // A failed query or read is only logged; rows read before the failure stay in the
            // grid.
            CLog.e("AA", "read thumbnail database failed!", e);

        } finally {

            if (cursor != null) {

                cursor.close();

            }

            // Runs even after a failure, so the grid always redraws with whatever was loaded.
            if (gridViewAdapter != null)
                gridViewAdapter.notifyDataSetChanged();

        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Posted for every result, before the request code is checked.
        EventBus.getDefault().post(new CloseQrcodeEvent());
        switch (requestCode) {
            // The camera return is handled only if a path is pending and the file exists, meaning
            // a photo was actually saved.
            case 1024:
                CLog.d("AA", "拍照结果=============>" + mImageUriFromCamera);
                if (mImageUriFromCamera != null) {
                    File file = new File(CameraUtil.getFilePath(mImageUriFromCamera));
                    if (file.exists()) {
                        // Asks the media scanner to index the new file so later MediaStore queries
                        // include it.
                        Intent localIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                        Uri localUri = Uri.fromFile(file);
                        localIntent.setData(localUri);
                        sendBroadcast(localIntent);
                        // Builds a new list with the photo first so it appears at grid position 1,
                        // right after the camera cell.
                        ArrayList<String> newImageUrList = new ArrayList<>();
                        newImageUrList.add(CameraUtil.getURI(mImageUriFromCamera));
                        newImageUrList.addAll(mImageUrls);
                        mImageUrls = newImageUrList;
                        // 新照片插在最前面，选择状态随之后移一位
                        boolean[] newSelected = new boolean[mImageUrls.size()];
                        // Example: 5 old flags and 6 new slots copy min(5, 5) = 5 flags into
                        // indices 1 to 5, which leaves index 0 false for the new photo; if
                        // selected was still null, the new all-false array is kept as is.
                        if (selected != null)
                            System.arraycopy(selected, 0, newSelected, 1, Math.min(selected.length, newSelected.length - 1));
                        selected = newSelected;
                        if (gridViewAdapter != null)
                            gridViewAdapter.notifyDataSetChanged();
                    }
                }
                break;
            default:
                break;
        }
    }

}
