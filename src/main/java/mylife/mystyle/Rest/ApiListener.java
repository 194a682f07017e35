/*
 * Retrofit interface whose four POST methods each send their parameters as form fields. Each
 * returns the response body as a raw String, which NetworkController gets through its scalars
 * converter.
 */
package mylife.mystyle.Rest;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The server's calls; each answer is the JSON text {"status", "msg", "data"}.
 */
public interface ApiListener {
    @FormUrlEncoded
    @POST("adduser")
    Call<String> adduser(@Field("user_name") String user_name, @Field("email_id") String email_id, @Field("mobile_no") String mobile_no);

    /**
     * page is sent as decimal text before type, e.g. page=1&type=fashion, which HomeTest matches
     * on.
     */
    @FormUrlEncoded
    @POST("getvideo")
    Call<String> getvideo(@Field("page") int page, @Field("type") String type);

    @FormUrlEncoded
    @POST("getvideo_bysearch")
    Call<String> getvideo_bysearch(@Field("search") String search);

    @FormUrlEncoded
    @POST("get_greating")
    Call<String> get_greating(@Field("user_id") String user_id, @Field("category_id") String category_id);
}
