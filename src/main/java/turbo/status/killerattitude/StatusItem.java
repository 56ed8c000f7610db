/*
 * Plain holder for one app entry parsed from the server JSON in app_exit: its id, package name,
 * icon string and display name, each set through its setter.
 */
package turbo.status.killerattitude;

public class StatusItem {
    int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    String pkName;
    String icon;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    String appName;

    public void setPkName(String pkName){this.pkName=pkName;}
    public String getPkName(){return pkName;}


}
