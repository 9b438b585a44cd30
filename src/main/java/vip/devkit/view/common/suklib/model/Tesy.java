/*
 * Declares t overloads, t2 and t3 with empty bodies; hashCode defers to Object's.
 */
package vip.devkit.view.common.suklib.model;

public class Tesy {

    public void t(SuKResultBean bean){

    }

    public void t(String bean){

    }
    public void t2(){

    }
    public void t3(){

    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }
}
