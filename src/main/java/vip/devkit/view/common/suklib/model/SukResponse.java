package vip.devkit.view.common.suklib.model;

/**
 * Every callback does nothing by default, so subclasses override only what they need.
 */
public class SukResponse {



    //获取异常回调
    public void onError(Exception e) {

     }

    /**
     * 成功回调
     * @param bean  sku bean对象
     */
    public void onResponse(int buy, SuKResultBean bean){}

    /**
     * @param sukId sukid
     */
    public void onResponse(int buy, String sukId) {

    }
}
