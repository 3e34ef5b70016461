/*
 * Wraps a cloud-disk HTTP service. Most public methods fill one of the URL templates below, add
 * form or multipart fields, and hand the request to OkHttpUtils, while downloads are queued on
 * DownLoadManager instead. Results come back asynchronously through ReturnBack as one string, so
 * success bodies and failure messages share one method and the caller tells them apart only by
 * content. Most callbacks also overwrite the shared json field, so with several calls in flight it
 * holds whichever finished last. Upload progress is always reposted to the main looper before it
 * reaches UploadProgress.
 */
package com.pf.library;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.pf.library.entity.DownloadItem;
import com.ef.common.http.ProgressResponseListener;
import com.pf.library.utils.LogUtils;
import com.pf.library.utils.MD5Utils;
import com.pf.library.utils.OkHttpUtils;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.FileNameMap;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 文件基本操作类
 */
public class CloudDiskBasicOperation {
    /**
     * Every request URL here is this prefix plus one template below, joined by plain
     * concatenation, so the templates carry no leading slash; the upload helpers that take a
     * caller-given base URL use that base instead of this one.
     */
    String baseUrl = "https://clouddisk.example/panserver/";
    String addUrl = "files/dir/add";//创建目录
    String addUserUrl = "users/add"; //创建用户
    /**
     * Templates with %s are filled by String.format in argument order, e.g. queryUrl1 with "12"
     * gives files/dir/12/nextlevel/query; a null argument becomes the text null in the path.
     */
    String queryUrl1 = "files/dir/%s/nextlevel/query";//某目录下的一级目录或者文件
    String queryDetailUrl1 = "files/dir/%s/query";//根据文件id查询文件信息
    /**
     * Three placeholders, filled as filename, owner id and parent id; the values are inserted as
     * given, without URL encoding.
     */
    String queryFileUrl = "files/filename/query&filename=%s&ownerid=%s&parentid=%s";//查询用户在某目录下的文件
    String queryOrgFileUrl = "files/orgfilename/query&filename=%s";//查询整个公司结构该目录下的文件
    String queryUserFileUrl = "files/userfilename/query&filename=%s&ownerid=%s";//查询某用户的所有目录下的文件
    String deleteUrl = "files/dir/%s/delete";//删除某目录
    String deleteFileUrl1 = "files/file/%s/delete";//删除文件
    String moveUrl = "files/file/move";//移动文件和文件夹
    String queryUserUrl = "users/query/%s ";//加载某个用户的用户信息
    String downloadUrl = "files/%s/download";//下载文件
    String updateUrl = "files/%s/filename/update";//修改文件名称
    String previewUrl = "files/%s/preview";//预览文件
    String uploadUrl = "files/file/upload";//上传文件
    /**
     * This path and the next one are appended to a caller-given base URL by uploadFile and
     * fastUploadFile, not to baseUrl.
     */
    String weChatUploadUrl = "files/file/directupload";
    String weChatFastUploadUrl = "files/file/fastupload";
    /**
     * The result of MD5Utils.getMD5 is appended directly after md5= to form the probe query.
     */
    String judgeCanFastUploadUrl = "files/querymd5?md5=";
    String addOrgUrl = "orgnizations/add";//增加一个组织机构
    String queryOrgUrl = "orgnizations/query/%s";//通过ID查询组织结构
    String updateOrgUrl = "orgnizations/update/%s/orgname";//修改组织机构名称
    String updateOrgSizeUrl = "orgnizations/update/%s/totalsize";//修改组织机构存储信息
    String addOrgUserUrl = "orgnizations/user/add";//在某个组织机构增加用户
    String queryNextOrgUrl = "orgnizations/%s/nextlevel/query";//获取某组织机构下的一级组织机构
    /**
     * Takes two values, organization id then user id, e.g. 7 and 15 give
     * orgnizations/7/user/15/delete.
     */
    String delOrgUserUrl = "orgnizations/%s/user/%s/delete";//删除组织下的某个用户
    String queryOrgUserUrl = "orgnizations/%s/allorg/query";//查询用户所属的组织机构
    /**
     * Set only by the one-argument constructor; the no-argument constructor leaves it null.
     */
    Context context;
    /**
     * Overwritten by most response callbacks with the latest body or failure text; the rename
     * callbacks leave it unchanged.
     */
    private String json;

    public CloudDiskBasicOperation() {
    }

    public CloudDiskBasicOperation(Context context) {
        this.context = context;
    }

    /**
     * Queues a download instead of sending a request here: the file id goes both into the path and
     * into a fileid parameter map, and the DownloadItem carries the destination File built from
     * filePath. No ReturnBack is involved.
     */
    public void cloudDiskDownloadFileWithFileId(final String fileId, final String filePath) {
        Map<String, String> map = new HashMap<>();
        map.put("fileid", fileId);
        //文件下载
        String path = String.format(downloadUrl, fileId);
        File file = new File(filePath);
        DownloadItem downloadItem = new DownloadItem(map, baseUrl + path, file);
        // DownLoadManager is reached through its singleton, so every instance of this class queues
        // into the same manager.
        DownLoadManager.getInstance().addTask(downloadItem);
    }

    /**
     * Posts userName and passWord as a form to users/add; the raw response body, or the failure
     * text from OkHttpUtils, is passed to back unchanged. OkHttp's FormBody.Builder.add throws on
     * a null value, so both arguments need to be non-null.
     */
    public void cloudDiskCreateUserWithUserName(String username, String password, final ReturnBack back) {
        //userName	String
        //passWord	String
        RequestBody requestBody = new FormBody.Builder()
                .add("userName", username)
                .add("passWord", password)
                .build();//创建用户
        // netRequest takes the method as a lowercase string, the full URL, the body and a fourth
        // argument passed as null; the listener splits success bytes from failure text.
        OkHttpUtils.netRequest("post", baseUrl + addUserUrl, requestBody, null, new OkHttpUtils.DownloadListener() {
            @Override
            public void onSuccess(byte[] result) {
                // Decoded with the platform default charset, which is UTF-8 on Android.
                String response = new String(result);
                json = response;
                if (back != null) {
                    // Any Exception from the caller's handler is printed and dropped here rather
                    // than propagating into the OkHttpUtils callback.
                    try {
                        back.onReturnBack(response);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(String result) {
                // Failure text goes to the same onReturnBack as a success body, so the caller can
                // distinguish the two only by the string's content.
                json = result;
                if (back != null) {
                    try {
                        back.onReturnBack(result);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * GET request with the user id placed into orgnizations/{id}/allorg/query; no body is sent.
     */
    public void cloudDiskSelectUserBelongOrgByUserId(String id, final ReturnBack back) {
        String path = String.format(queryOrgUserUrl, id);//查询用户所属的组织机构
        OkHttpUtils.netRequest("get", baseUrl + path, null, null, new OkHttpUtils.DownloadListener() {
            @Override
            public void onSuccess(byte[] result) {
                json = new String(result);
                if (back != null) {
                    try {
                        back.onReturnBack(json);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(String result) {
                json = result;
                if (back != null) {
                    try {
                        back.onReturnBack(json);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    public void cloudDiskDeleteUserFromOrgWithOrgId(String orgId, String userId, final ReturnBack back) {
        //从组织中删除用户
        //orgnizations/{id}/user/{userPkid}/delete	POST	删除组织下的某个用户
        String path = String.format(delOrgUserUrl, orgId, userId);
        // Both ids travel in the path, so an empty form body is posted.
        RequestBody requestBody = new FormBody.Builder().build();
        OkHttpUtils.netRequest("post", baseUrl + path, requestBody, null, new OkHttpUtils.DownloadListener() {
            @Override
            public void onSuccess(byte[] result) {
                json = new String(result);
                if (back != null) {
                    try {
                        back.onReturnBack(json);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(String result) {
                json = result;
                if (back != null) {
                    try {
                        back.onReturnBack(json);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }

    /**
     * Lists the organizations one level below orgId; e.g. orgId "3" requests
     * orgnizations/3/nextlevel/query.
     */
    public void cloudDiskGetNextLevelOrgByOrgId(String orgId, final ReturnBack back) {//获取某组织机构下的一级组织机构
        //ID查询一级组织目录
        String path = String.format(queryNextOrgUrl, orgId);
        OkHttpUtils.netRequest("get", baseUrl + path, null, null, new OkHttpUtils.DownloadListener() {
            @Override
            public void onSuccess(byte[] result) {
                json = new String(result);
                if (back != null) {
                    try {
                        back.onReturnBack(json);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(String result) {
                json = result;
                if (back != null) {
                    try {
                        back.onReturnBack(json);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Form keys are sent exactly as written, orgId and userid, to the fixed orgnizations/user/add
     * path.
     */
    public void cloudDiskInsertUserIntoOrgWithOrgId(String orgId, String userId, final ReturnBack back) {
        //“orgId”：组织机构ID
        //“userid”：用户ID
        RequestBody requestBody = new FormBody.Builder()
                .add("orgId", orgId)
                .add("userid", userId)
                .build();  //在组织增加用户
        OkHttpUtils.netRequest("post", baseUrl + addOrgUserUrl, requestBody, null, new OkHttpUtils.DownloadListener() {
            @Override
            public void onSuccess(byte[] result) {
                json = new String(result);
                if (back != null) {
                    try {
                        back.onReturnBack(json);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(String result) {
                json = result;
                if (back != null) {
                    try {
                        back.onReturnBack(json);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * totalSize arrives as a string and is posted unchanged under the key totalsize; no numeric
     * check happens in this method.
     */
    public void cloudDiskUpdateOrgTotalSize(String totalSize, String orgId, final ReturnBack back) {
        //修改组织机构存储信息
        //orgnizations/update/{orgId}/totalsize	POST	修改组织机构存储信息
        String path = String.format(updateOrgSizeUrl, orgId);
        RequestBody requestBody = new FormBody.Builder()
                .add("totalsize", totalSize)
                .build();
        OkHttpUtils.netRequest("post", baseUrl + path, requestBody, null, new OkHttpUtils.DownloadListener() {
            @Override
            public void onSuccess(byte[] result) {
                json = new String(result);
                if (back != null) {
                    try {
                        back.onReturnBack(json);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(String result) {
                json = result;
                if (back != null) {
                    try {
                        back.onReturnBack(json);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Same shape as the size update: the org id goes in the path and the new name is the single
     * orgName form field.
     */
    public void cloudDiskUpdateOrgName(String orgName, String orgId, final ReturnBack back) {
        //修改组织机构名称
        //orgnizations/update/{orgId}/orgname	POST	修改组织机构名称
        String path = String.format(updateOrgUrl, orgId);
        RequestBody requestBody = new FormBody.Builder()
                .add("orgName", orgName)
                .build();
        OkHttpUtils.netRequest("post", baseUrl + path, requestBody, null, new OkHttpUtils.DownloadListener() {
            @Override
            public void onSuccess(byte[] result) {
                json = new String(result);
                if (back != null) {
                    try {
                        back.onReturnBack(json);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(String result) {
                json = result;
                if (back != null) {
                    try {
                        back.onReturnBack(json);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * GET with the org id in the path, e.g. "42" requests orgnizations/query/42.
     */
    public void cloudDiskGetOrgByOrgId(String orgId, final ReturnBack back) {
        //通过ID查询组织结构
        String path = String.format(queryOrgUrl, orgId);
        OkHttpUtils.netRequest("get", baseUrl + path, null, null, new OkHttpUtils.DownloadListener() {
            @Override
            public void onSuccess(byte[] result) {
                json = new String(result);
                if (back != null) {
                    try {
                        back.onReturnBack(json);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(String result) {
                json = result;
                if (back != null) {
                    try {
                        back.onReturnBack(json);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Both values are posted as form fields to the fixed add path; a null parentId would make
     * FormBody.Builder.add throw before any request is sent.
     */
    public void cloudDiskCreateOrgWithOrgName(String orgName, String parentId, final ReturnBack back) {
        //增加一个组织机构
        //orgnizations/add	POST	增加一个组织机构
        RequestBody requestBody = new FormBody.Builder()
                .add("orgName", orgName)
                .add("parentId", parentId)
                .build();
        OkHttpUtils.netRequest("post", baseUrl + addOrgUrl, requestBody, null, new OkHttpUtils.DownloadListener() {
            @Override
            public void onSuccess(byte[] result) {
                json = new String(result);
                if (back != null) {
                    try {
                        back.onReturnBack(json);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(String result) {
                json = result;
                if (back != null) {
                    try {
                        back.onReturnBack(json);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }

    /**
     * GET for one user's information, with the id placed into the users/query template.
     */
    public void cloudDiskGetUserInfoByUserId(String userId, final ReturnBack back) {
        String path = String.format(queryUserUrl, userId);
        OkHttpUtils.netRequest("get", baseUrl + path, null, null, new OkHttpUtils.DownloadListener() {
            @Override
            public void onSuccess(byte[] result) {
                json = new String(result);
                if (back != null) {
                    try {
                        back.onReturnBack(json);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(String result) {
                json = result;
                if (back != null) {
                    try {
                        back.onReturnBack(json);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Preview is requested with POST and no form fields; whatever body the server returns is
     * converted to a String before reaching back.
     */
    public void cloudDiskPreviewFileWithFileId(String fileId, final ReturnBack back) {
        //预览文件
        //files/{id}/preview	POST	预览某个文本文档
        String path = String.format(previewUrl, fileId);
        RequestBody requestBody = new FormBody.Builder()
                .build();
        OkHttpUtils.netRequest("post", baseUrl + path, requestBody, null, new OkHttpUtils.DownloadListener() {
            @Override
            public void onSuccess(byte[] result) {
                json = new String(result);
                if (back != null) {
                    try {
                        back.onReturnBack(json);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(String result) {
                json = result;
                if (back != null) {
                    try {
                        back.onReturnBack(json);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Unlike most calls here, this one does not store the result in json. It passes the body or
     * failure text to back and then logs it.
     */
    public void cloudDiskUpdateFileNameWithFileId(String fileId, String filename, final ReturnBack back) {
        String path = String.format(updateUrl, fileId);
        RequestBody requestBody = new FormBody.Builder()
                .add("filename", filename)
                .build();
        OkHttpUtils.netRequest("post", baseUrl + path, requestBody, null, new OkHttpUtils.DownloadListener() {
            @Override
            public void onSuccess(byte[] result) {
                String string = new String(result);
                if (back != null) {
                    try {
                        back.onReturnBack(string);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Logged after back returns, so the log line follows whatever the handler did.
                LogUtils.e("cloudDiskUpdateFileNameWithFileId.onSuccess==" + string);
            }

            @Override
            public void onFailure(String result) {
                if (back != null) {
                    try {
                        back.onReturnBack(result);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                LogUtils.e("cloudDiskUpdateFileNameWithFileId.onFailure==" + result);
            }
        });
    }

    /**
     * Searches across all of one owner's directories; fileName and ownerid fill the template
     * without encoding.
     */
    public void cloudDiskSelectUserAllFilesByFileName(String fileName, String ownerid, final ReturnBack back) {
        //查询某用户的所有目录下的文件
        String path = String.format(queryUserFileUrl, fileName, ownerid);
        OkHttpUtils.netRequest("get", baseUrl + path, null, null, new OkHttpUtils.DownloadListener() {
            @Override
            public void onSuccess(byte[] result) {
                json = new String(result);
                if (back != null) {
                    try {
                        back.onReturnBack(json);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(String result) {
                json = result;
                if (back != null) {
                    try {
                        back.onReturnBack(json);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * The organization-wide search needs only the name, placed into queryOrgFileUrl.
     */
    public void cloudDiskSelectOrganizationOwnerAllFilesByFileName(String fileName, final ReturnBack back) {
        //查询整个公司结构该目录下的文件
        String path = String.format(queryOrgFileUrl, fileName);
        OkHttpUtils.netRequest("get", baseUrl + path, null, null, new OkHttpUtils.DownloadListener() {
            @Override
            public void onSuccess(byte[] result) {
                json = new String(result);
                if (back != null) {
                    try {
                        back.onReturnBack(json);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(String result) {
                json = result;
                if (back != null) {
                    try {
                        back.onReturnBack(json);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Narrowest search: name, owner and parent directory all go into the query, in that
     * placeholder order.
     */
    public void cloudDiskSelectFileByFileName(String fileName, String ownerId, String parentId, final ReturnBack back) {
        //查询某目录下某用户的所有文件
        String path = String.format(queryFileUrl, fileName, ownerId, parentId);
        OkHttpUtils.netRequest("get", baseUrl + path, null, null, new OkHttpUtils.DownloadListener() {
            @Override
            public void onSuccess(byte[] result) {
                json = new String(result);
                if (back != null) {
                    try {
                        back.onReturnBack(json);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(String result) {
                json = result;
                if (back != null) {
                    try {
                        back.onReturnBack(json);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Deletes a single file by id with an empty form; directories go through
     * cloudDiskDeleteDirectoryWithFileId, which uses the dir delete path.
     */
    public void cloudDiskDeleteFileWithFileId(String fileId, final ReturnBack back) {
        String path = String.format(deleteFileUrl1, fileId);
        RequestBody requestBody = new FormBody.Builder()
                .build();
        OkHttpUtils.netRequest("post", baseUrl + path, requestBody, null, new OkHttpUtils.DownloadListener() {
            @Override
            public void onSuccess(byte[] result) {
                json = new String(result);
                if (back != null) {
                    try {
                        back.onReturnBack(json);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(String result) {
                json = result;
                if (back != null) {
                    try {
                        back.onReturnBack(json);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Uploads to the fixed baseUrl upload endpoint in one multipart request: a file part whose
     * filename may be URL-encoded, plus createUser and parentId fields. It builds the same body as
     * getRequestBody, but inline rather than by calling it.
     */
    public void cloudDiskUploadFileWithFileDataL(String photoPath, String filename, String createUser
            , String parentId, final UploadProgress progress, final ReturnBack back) {
        File file = new File(photoPath);
        // A missing file short-circuits with a fixed JSON failure string delivered to back, and no
        // request is made; back is not null-checked here, so with a null back the call throws
        // inside the try and the exception is only printed.
        if (!file.exists()) {
            try {
                back.onReturnBack(" {\"result\":\"fail\",\"message\":\"\u6587\u4ef6\u4e0d\u5b58\u5728\"}");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        // The MIME type is guessed from the absolute path's name, falling back to
        // application/octet-stream.
        String fileType = getMimeType(file.getAbsoluteFile().toString());

        // OkHttp reads the File when the body is written to the connection, not when it is created
        // here.
        RequestBody fileBody = RequestBody.create(MediaType.parse(fileType), file);
        // Encoding has to happen before the header is built, because the name is placed raw
        // between quotes in the Content-Disposition value.
        filename = getValueEncoded(filename);   //filename含控制字符或非ASCII字符时进行URL编码
        String url = baseUrl + uploadUrl;
        RequestBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addPart(Headers.of("Content-Disposition", "form-data; name=\"file\";filename=\"" + filename + "\"")
                        , fileBody)
                .addFormDataPart("createUser", createUser)
                .addFormDataPart("parentId", parentId)
                .build();

        // Progress reports go to the first listener and the final result to the second; the two
        // are delivered separately.
        OkHttpUtils.uploadFile(url, requestBody, new ProgressResponseListener() {
            @Override
            public void onResponseProgress(final long bytesRead, final long contentLength, final boolean done) {
                // A new Handler is created for each report. The null check is inside the Runnable,
                // so reports are still posted when no progress listener was given.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (progress != null) {
                            progress.onUploadProgress(bytesRead, contentLength, done);
                        }
                    }
                });
            }
        }, new OkHttpUtils.DownloadListener() {
            @Override
            public void onSuccess(byte[] result) {
                json = new String(result);
                if (back != null) {
                    try {
                        back.onReturnBack(json);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(String result) {
                json = result;
                if (back != null) {
                    try {
                        back.onReturnBack(json);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Variant with a caller-chosen base URL. After the same missing-file check it posts a
     * multipart body through uploadFile to the directupload path, without the MD5 probe that
     * judgeCanFastUpload performs.
     */
    public void cloudDiskUploadWeChatFile(String photoPath, String filename, String createUser
            , String parentId, String cloudDiskBaseUrl, final UploadProgress progress, final ReturnBack back) {
        File file = new File(photoPath);
        if (!file.exists()) {
            try {
                // Same missing-file reply as the fixed-endpoint upload; back is called inside the
                // try without a null check.
                back.onReturnBack(" {\"result\":\"fail\",\"message\":\"\u6587\u4ef6\u4e0d\u5b58\u5728\"}");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        // The type comes from the file name via getMimeType, so a name the map does not recognize
        // becomes application/octet-stream.
        String fileType = getMimeType(file.getAbsoluteFile().toString());
        RequestBody fileBody = RequestBody.create(MediaType.parse(fileType), file);
        // getRequestBody encodes the filename and wraps fileBody together with the createUser and
        // parentId fields.
        uploadFile(getRequestBody(filename, fileBody, createUser, parentId)
                , cloudDiskBaseUrl, progress, back);
    }

    /**
     * Looks up the type by file name through the JDK's FileNameMap. A name the map does not
     * recognize yields null, which is replaced so that MediaType.parse always receives a non-null
     * type string.
     */
    private String getMimeType(String imageFile) {
        FileNameMap fileNameMap = URLConnection.getFileNameMap();
        String contentTypeFor = fileNameMap.getContentTypeFor(imageFile);
        if (contentTypeFor == null) {
            contentTypeFor = "application/octet-stream";
        }
        LogUtils.e("==contentTypeFor=" + contentTypeFor);
        return contentTypeFor;
    }

    /**
     * Moves a file or folder: the file id, target directory id and acting user id are posted as
     * form fields to files/file/move.
     */
    public void cloudDiskMoveFileWithFileid(final String fileId, String toDirId, String userId, final ReturnBack back) {
        RequestBody requestBody = new FormBody.Builder()
                .add("fileid", fileId)
                .add("todirid", toDirId)
                .add("userid", userId)
                .build();
        OkHttpUtils.netRequest("post", baseUrl + moveUrl, requestBody, null, new OkHttpUtils.DownloadListener() {
            @Override
            public void onSuccess(byte[] result) {
                json = new String(result);
                if (back != null) {
                    try {
                        back.onReturnBack(json);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(String result) {
                json = result;
                if (back != null) {
                    try {
                        back.onReturnBack(json);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Fetches one item's details; queryDetailUrl1 puts the id into files/dir/{id}/query.
     */
    public void cloudDiskGetPanFileByFileId(String fileId, final ReturnBack back) {
        String path = String.format(queryDetailUrl1, fileId);
        OkHttpUtils.netRequest("get", baseUrl + path, null, null, new OkHttpUtils.DownloadListener() {
            @Override
            public void onSuccess(byte[] result) {
                json = new String(result);
                if (back != null) {
                    try {
                        back.onReturnBack(json);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(String result) {
                json = result;
                if (back != null) {
                    try {
                        back.onReturnBack(json);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        });


    }

    /**
     * Lists the immediate children of a directory, e.g. id 12 gives files/dir/12/nextlevel/query.
     */
    public void cloudDiskGetNextLevelPanFileByFileId(String fileId, final ReturnBack back) {
        String path = String.format(queryUrl1, fileId);
        OkHttpUtils.netRequest("get", baseUrl + path, null, null, new OkHttpUtils.DownloadListener() {
            @Override
            public void onSuccess(byte[] result) {
                json = new String(result);
                if (back != null) {
                    try {
                        back.onReturnBack(json);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(String result) {
                json = result;
                if (back != null) {
                    try {
                        back.onReturnBack(json);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }

    /**
     * Directory delete, posted with an empty form because the id is in the path.
     */
    public void cloudDiskDeleteDirectoryWithFileId(String fileId, final ReturnBack back) {
        String path = String.format(deleteUrl, fileId);
        RequestBody requestBody = new FormBody.Builder()
                .build();
        OkHttpUtils.netRequest("post", baseUrl + path, requestBody, null, new OkHttpUtils.DownloadListener() {
            @Override
            public void onSuccess(byte[] result) {
                json = new String(result);
                if (back != null) {
                    try {
                        back.onReturnBack(json);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(String result) {
                json = result;
                if (back != null) {
                    try {
                        back.onReturnBack(json);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Creates a directory named filename under parentId; the form keys are fileName and parentId.
     */
    public void cloudDiskCreateDirectoryWithFileName(String filename, String parentId, final ReturnBack back) {
        RequestBody requestBody = new FormBody.Builder()
                .add("fileName", filename)
                .add("parentId", parentId)
                .build();
        OkHttpUtils.netRequest("post", baseUrl + addUrl, requestBody, null, new OkHttpUtils.DownloadListener() {
            @Override
            public void onSuccess(byte[] result) {
                json = new String(result);
                if (back != null) {
                    try {
                        back.onReturnBack(json);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(String result) {
                json = result;
                if (back != null) {
                    try {
                        back.onReturnBack(json);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 判断能不能进行秒传
     *
     * @param cloudDiskBaseUrl
     * @param photoPath
     * @param filename
     * @param fileBody
     * @param createUser
     * @param parentId
     * @param progress
     * @param back
     */
    public void judgeCanFastUpload(final String cloudDiskBaseUrl, final String photoPath, final String filename, final RequestBody fileBody, final String createUser, final String parentId, final UploadProgress progress, final ReturnBack back) {
        // MD5Utils.getMD5 runs on the calling thread before the probe is enqueued; if it throws,
        // the exception is printed and the probe is still sent.
        String md5 = "";
        File file = new File(photoPath);
        try {
            md5 = MD5Utils.getMD5(file);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The probe URL is the caller's base, then files/querymd5?md5=, then the hash.
        final String cloudDiskUrl = judgeCanFastUploadUrl + md5;
        final Request request = new Request.Builder()
                .url(cloudDiskBaseUrl + cloudDiskUrl)
                .get()
                .build();
        try {
            // enqueue runs the probe asynchronously, so whichever branch it takes, the real upload
            // starts from OkHttp's callback and not from this method.
            OkHttpUtils.getmOKHttpClient().newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // If the probe itself fails, the file is uploaded normally, so a failed probe
                    // falls back to a full upload rather than reporting an error.
                    RequestBody requestBody = getRequestBody(filename, fileBody, createUser, parentId);
                    uploadFile(requestBody, cloudDiskBaseUrl, progress, back);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // The whole body is read as a string, and the decision is a substring test:
                    // any body containing true anywhere, e.g. {"exists":true}, selects the fast
                    // path, and anything else, including an error page, selects the full upload.
                    String str = response.body().string();
                    //true为秒传，false为普通上传
                    boolean isFastUpload = str.contains("true");
                    if (isFastUpload) {
                        File file = new File(photoPath);
                        String md5 = null;
                        try {
                            // The hash is recomputed here rather than reused. An IOException from
                            // it leaves onResponse, which its throws clause allows, while
                            // NoSuchAlgorithmException is printed and md5 stays null.
                            md5 = MD5Utils.getMD5(file);
                        } catch (NoSuchAlgorithmException e) {
                            e.printStackTrace();
                        }
                        //filename    createUser    parentId     md5值
                        RequestBody body = new FormBody.Builder()
                                .add("md5", md5)
                                .add("createUser", createUser)
                                .add("parentId", parentId)
                                .add("filename", filename)
                                .build();
                        // The fast path sends only md5, createUser, parentId and filename as a
                        // form, with no file bytes, to the fastupload path.
                        fastUploadFile(body, cloudDiskBaseUrl, progress, back);
                    } else {
                        // The caller-supplied fileBody is wrapped only now, after the probe has
                        // decided against the fast path.
                        RequestBody requestBody = getRequestBody(filename, fileBody, createUser, parentId);
                        uploadFile(requestBody, cloudDiskBaseUrl, progress, back);
                    }
                }
            });
        } catch (Exception e) {
            // Guards only the enqueue call itself; exceptions inside the callbacks are not caught
            // here.
            e.printStackTrace();
        }
    }

    /**
     * Shared by the caller-base upload and the probe's fallback: the file part comes first with a
     * hand-built Content-Disposition header, then createUser and parentId as plain form fields.
     */
    private RequestBody getRequestBody(String filename, RequestBody fileBody, String createUser, String parentId) {
        filename = getValueEncoded(filename);   //filename含控制字符或非ASCII字符时进行URL编码
        RequestBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addPart(Headers.of("Content-Disposition", "form-data; name=\"file\";filename=\"" + filename + "\"")
                        , fileBody)
                .addFormDataPart("createUser", createUser)
                .addFormDataPart("parentId", parentId)
                .build();
        return requestBody;
    }

    /**
     * Null input returns the text null. Otherwise newlines are stripped first and the string is
     * scanned; at the first character at or below U+001F or at or above U+007F, the whole string
     * is URL-encoded as UTF-8.
     */
    private static String getValueEncoded(String value) {
        if (value == null) {
            return "null";
        } else {
            // Only \n is removed, so a carriage return or tab left in the value still triggers
            // encoding below.
            value = value.replace("\n", "");
            int valueLength = value.length();
            for (int i = 0; i < valueLength; i++) {
                char c = value.charAt(i);
                // E.g. a b.txt passes the scan and is returned unchanged, while é x.txt becomes
                // %C3%A9+x.txt, because URLEncoder also turns spaces into +.
                if (c <= '\u001F' || c >= '\u007F') {
                    try {
                        return URLEncoder.encode(value, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        // UTF-8 is always supported by Java, but if encoding did throw, the scan
                        // would continue and the raw value would be returned.
                        e.printStackTrace();
                    }
                }
            }
            return value;
        }
    }


    /**
     * 秒传文件
     */
    private void fastUploadFile(RequestBody body, String cloudDiskBaseUrl, final UploadProgress progress, final ReturnBack back) {
        // Posts the MD5 form to the caller's base plus files/file/fastupload; progress and result
        // handling match uploadFile.
        OkHttpUtils.uploadFile(cloudDiskBaseUrl + weChatFastUploadUrl, body, new ProgressResponseListener() {
            @Override
            public void onResponseProgress(final long bytesRead, final long contentLength, final boolean done) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (progress != null) {
                            progress.onUploadProgress(bytesRead, contentLength, done);
                        }
                    }
                });

            }
        }, new OkHttpUtils.DownloadListener() {
            @Override
            public void onSuccess(byte[] result) {
                json = new String(result);
                if (back != null) {
                    try {
                        back.onReturnBack(json);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(String result) {
                json = result;
                if (back != null) {
                    try {
                        back.onReturnBack(json);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });


    }

    /**
     * Posts a prepared multipart body to the caller's base plus files/file/directupload, reposting
     * progress to the main looper and delivering the body or failure text to back.
     */
    private void uploadFile(RequestBody body, String cloudDiskBaseUrl, final UploadProgress progress, final ReturnBack back) {
        OkHttpUtils.uploadFile(cloudDiskBaseUrl + weChatUploadUrl, body, new ProgressResponseListener() {
            @Override
            public void onResponseProgress(final long bytesRead, final long contentLength, final boolean done) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (progress != null) {
                            progress.onUploadProgress(bytesRead, contentLength, done);
                        }
                    }
                });

            }
        }, new OkHttpUtils.DownloadListener() {
            @Override
            public void onSuccess(byte[] result) {
                // As in the other callbacks, both outcomes overwrite json before notifying back.
                json = new String(result);
                if (back != null) {
                    try {
                        back.onReturnBack(json);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(String result) {
                json = result;
                if (back != null) {
                    try {
                        back.onReturnBack(json);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });


    }


    /**
     * Receives either the response body or failure text as one string. It may throw, and every
     * call site in this class catches and prints the exception.
     */
    public interface ReturnBack {
        void onReturnBack(String json) throws Exception;
    }

    /**
     * From the upload methods here, calls arrive through a Handler on the main looper, with
     * bytesRead, contentLength and done passed through unchanged.
     */
    public interface UploadProgress {
        void onUploadProgress(final long bytesRead, final long contentLength, final boolean done);
    }


}
