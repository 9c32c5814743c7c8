/*
 * Holds one download session record: user and device ids, the meta id, a status string and two
 * expiry times kept as strings.
 */
package jp.jalmebex.melrovio.model;

import jp.jalmebex.model.BaseModel;

public class DownloadSession extends BaseModel {
    private static final long serialVersionUID = 8888339460558402290L;
    public String expire_at;
    public int meta_id;
    public String status;
    public int user_id;
    public int user_device_id;
    public String license_expire_at;
    public int download_session_id;
}
