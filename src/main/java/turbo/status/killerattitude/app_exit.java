/*
 * Exit screen that shows a grid of other apps fetched from a server before leaving. onCreate
 * starts LoadStatusTask, which downloads JSON in the background and appends up to twelve
 * StatusItem entries to the static appList. Back on the UI thread, the task wraps that list in an
 * AppListAdapter for the three-column RecyclerView. Tapping a cell opens that package's store page
 * and posts a like for its id. Yes goes to the home screen and finishes; No or Back returns to
 * App_startact.
 */
package turbo.status.killerattitude;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.c;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.a.a.m;
import com.a.a.r;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import turbo.status.killerattitudestatus.R;

public class app_exit extends c{
    AppListAdapter adapter;
          Button noButton;
    Button yesButton;
    /**
     * Static list filled by the background task and read by the adapter and ItemListener; onCreate
     * replaces it each time.
     */
    static List<StatusItem> appList;
    private RecyclerView recyclerView;
    public static interface ClickListener{
        public void onItemClick(View v, int pos);
        public void onItemLongClick(View v, int pos);
    }
    GridLayoutManager layoutManager;


    /**
     * Turns touches on the grid into ClickListener calls. Each event goes through a
     * GestureDetector, and the child found for the event's coordinates is passed with the index
     * recyclerView.f gives for it.
     */
    public static class RecyclerTouchListener implements RecyclerView.m{
        private GestureDetector gestureDetector;
        private ClickListener listener;
        public RecyclerTouchListener(Context context, final RecyclerView recyclerView, final ClickListener clickListener){
            this.listener = clickListener;
            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    // Returning true makes gestureDetector.onTouchEvent report the tap on its up
                    // event, which is the condition that triggers onItemClick below.
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    // Long presses go to onItemLongClick only, which ItemListener leaves empty.
                    View child = recyclerView.a(e.getX(),e.getY());
                    if(child!=null && clickListener!=null){
                        clickListener.onItemLongClick(child,recyclerView.f(child));
                    }
                }
            });
        }


        @Override
        public boolean a(RecyclerView recyclerView, MotionEvent e) {
            View child = recyclerView.a(e.getX(),e.getY());

            // Needs a child under the touch, a listener and a detected tap all at once; other
            // events do nothing. The method returns false for every event.
            if(child!=null && listener!=null && gestureDetector.onTouchEvent(e)){
                listener.onItemClick(child,recyclerView.f(child));
            }


            return false;
        }

        @Override
        public void b(RecyclerView rv, MotionEvent e) {

        }

        @Override
        public void a(boolean disallowIntercept) {

        }

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_ext);
        // A fresh list is created before the task starts, so entries from an earlier visit are not
        // kept.
        appList = new ArrayList<>();
        new app_exit.LoadStatusTask().execute();
        this.noButton = findViewById(R.id.bt_no);
        this.yesButton = findViewById(R.id.bt_yes);
        this.yesButton.setOnClickListener(new app_exit.HomeListener());
        this.noButton.setOnClickListener(new app_exit.BackToStartListener());

        recyclerView = findViewById(R.id.recycle_exit);
        // Three columns, so twelve entries fill four rows.
        layoutManager = new GridLayoutManager(this,3);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.a(new app_exit.RecyclerTouchListener(getApplicationContext(),recyclerView,new app_exit.ItemListener()));

    }
    private class LoadStatusTask extends AsyncTask <Void,Void,Void>{
        private LoadStatusTask() {
        }

        @Override
        protected Void doInBackground(Void... params) {
            HttpFetcher obj= new HttpFetcher();
            // A null response skips parsing and leaves appList empty; onPostExecute still sets an
            // adapter over it.
            String json=obj.post("http://apps-server.example/api/add.php");
            if(json==null)
                return null;
            try {
                JSONObject jsonObject = new JSONObject(json);
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                // Reads a fixed twelve entries. If the array is shorter, getJSONObject throws and
                // the catch keeps what was added: 8 entries give 8 items, then the exception at i
                // = 8.
                for(int i = 0;i < 12;i++) {
                    JSONObject obj1 = jsonArray.getJSONObject(i);

                    int id_u = obj1.getInt("id");
                    String pkname_u=obj1.getString("pkname");
                    String icon_u=obj1.getString("icon");
                    String app_u=obj1.getString("appname");
                    StatusItem statusItem = new StatusItem();
                    statusItem.setId(id_u);
                    statusItem.setPkName(pkname_u);
                    statusItem.setIcon(icon_u);
                    statusItem.setAppName(app_u);
                    app_exit.appList.add(statusItem);

                }


            }catch (Throwable jsonEx){
                // Failure and success both return null, so onPostExecute runs the same way either
                // way.
                return null;
            }

            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            showApps(aVoid);
        }

        /**
         * Runs on the UI thread after doInBackground, so the adapter only sees the list once the
         * background appends are over.
         */
        private void showApps(Void aVoid) {
            super.onPostExecute(aVoid);
            app_exit.this.adapter=new AppListAdapter(getApplicationContext(),app_exit.appList);
            app_exit.this.recyclerView.setAdapter(app_exit.this.adapter);
        }
    }
    /**
     * Builds lr with argument 1, the like_count URL and two callbacks that do nothing. The l()
     * override supplies the form values: img_id as the id's text and status "like". lr is then
     * handed to com.a.a.a.j.a(this).a.
     */
    private void likeApp(final int id)
    {

        // The int is turned into text for the form value, e.g. id 7 becomes "7".
        final String imgId= id+"";

        com.a.a.a.i lr=new com.a.a.a.i(1, "http://apps-server.example/api/like_count.php", new m.b<String>() {
            @Override
            public void a(String response) {
            }
        }, new m.a() {
            @Override
            public void a(r error) {
            }
        }){
            @Override
            protected Map<String,String> l(){
                Map<String,String> params=new HashMap<>();
                params.put("img_id", imgId);
                params.put("status", "like");
                return params;
            }

        };
        com.a.a.a.j.a(app_exit.this).a(lr);
    }
    class ItemListener implements app_exit.ClickListener {
        @Override
        public void onItemClick(View v, int pos) {
            // pos indexes appList in the same order the grid shows it.
            String pkName= app_exit.appList.get(pos).getPkName();
            // Builds the store page URL from the package name, e.g. a package x.y opens
            // details?id=x.y.
            Intent i = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id="+pkName));
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
            // The like is posted after the store page starts, using the same pos to read the id.
            app_exit.this.likeApp(app_exit.appList.get(pos).getId());

        }

        @Override
        public void onItemLongClick(View v, int pos) {
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes to App_startact instead of the previous screen, and finish drops this screen
        // from the stack.
        startActivity(new Intent(this, App_startact.class));
        finish();
    }
    class BackToStartListener implements View.OnClickListener {
        BackToStartListener() {
        }

        @Override
        public void onClick(View v) {
            app_exit.this.startActivity(new Intent(app_exit.this, App_startact.class));
            app_exit.this.finish();
        }
    }
    class HomeListener implements View.OnClickListener {
        HomeListener() {
        }

        @Override
        public void onClick(View v) {
            // Shows the home screen and finishes this activity.
            Intent i = new Intent(Intent.ACTION_MAIN);
            i.addCategory(Intent.CATEGORY_HOME);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            app_exit.this.startActivity(i);
            app_exit.this.finish();
        }
    }
}
