/*
 * Shows an event's exhibitors in a grid, fetched with a POST to the app's API, stored in the local
 * database, then read back for display. View creation and each swipe refresh call getExhibitors. A
 * successful response goes to parseExhibitors, which replaces the stored exhibitors and categories
 * inside a transaction and then starts loadExhibitors to read them back and fill the lists on the
 * main thread. On a network error, stored rows are shown if there are any; otherwise a dialog
 * sends the user to the main menu. The fields sort and cat hold the chosen order and category,
 * auxArrayList keeps the full list, and exhibitors holds the filtered, sorted view the adapter
 * draws.
 */
package com.norralix.gruporic.exhibitor2;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.github.ybq.android.spinkit.SpinKitView;
import com.norralix.gruporic.R;
import com.norralix.gruporic.api.PreferencesApp;
import com.norralix.gruporic.api.PreferencesNorralix;
import com.norralix.gruporic.dao.DAOFactory;
import com.norralix.gruporic.dao.MeetmapDAOImplem;
import com.norralix.gruporic.documents.doc.Document;
import com.norralix.gruporic.exhibitor.CatExhibitor;
import com.norralix.gruporic.exhibitor.CatExhibitorDAOImplem;
import com.norralix.gruporic.exhibitor.CategoriaExhibitorFilterAdapter;
import com.norralix.gruporic.exhibitor.Exhibitor;
import com.norralix.gruporic.exhibitor.ExhibitorAdapter;
import com.norralix.gruporic.exhibitor.ExhibitorDAOImplem;
import com.norralix.gruporic.exhibitor.FilterExhibitorActivity;
import com.norralix.gruporic.interfaces.MenuHomeClicked;
import com.norralix.gruporic.model.Sort.SortAlphabeticalExhibitors;
import com.norralix.gruporic.model.Sort.SortStandExhibitors;
import com.norralix.gruporic.singleton.VolleySingleton;
import com.norralix.gruporic.sqlite.EventDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The offline dialog's Ok button casts the host activity to MenuHomeClicked, so a host is expected
 * to implement that interface.
 */
public class MapExhibitor2Fragment extends Fragment {

    //ROOM
    private EventDatabase eventDatabase;
    /**
     * Factory and DAOs are created in onCreateView; each DAO call receives eventDatabase as an
     * argument rather than keeping its own reference.
     */
    private DAOFactory daoFactory;
    private CatExhibitorDAOImplem catExhibitorDAOImplem;
    private ExhibitorDAOImplem exhibitorDAOImplem;
    private MeetmapDAOImplem meetmapDAOImplem;


    private RecyclerView recyclerView;

    //RECYCLERS


    private ExhibitorAdapter exhibitorAdapter;


    //DATOS
    private ArrayList<Exhibitor> exhibitors;

    /**
     * Full list from the last load; exhibitors is rebuilt from it whenever a category filter is
     * applied or cleared, so it must never be filtered itself.
     */
    private ArrayList<Exhibitor> auxArrayList;
    /**
     * Filled while parsing and then cleared and refilled in loadExhibitors.
     */
    private ArrayList<CatExhibitor> catExhibitorArrayList;



    private SwipeRefreshLayout refreshLayout;

    private SpinKitView spinKitView;
    private LinearLayout noExhibitors;

    /**
     * Position in exhibitors of the last tapped item, sent to the detail screen together with that
     * same list.
     */
    private int indexExhibitor;

    /**
     * Strip showing the active category filter; it is visible only while a category is applied,
     * and its button clears the filter.
     */
    private LinearLayout linearLayoutFilter;
    private ImageButton imageButton;
    private CategoriaExhibitorFilterAdapter categoriaExhibitorFilterAdapter;

    private RecyclerView recyclerSub;


    /**
     * 0 sorts alphabetically, any other value sorts by stand; cat 0 means no category filter,
     * otherwise it is a category id matched against each exhibitor's comma-separated categories.
     */
    private int sort=0;
    private int cat=0;

    /**
     * Set in onPrepareOptionsMenu and used in onActivityResult to keep the filter item visible.
     */
    private Menu myMenu;


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Without this call the fragment's onPrepareOptionsMenu and onOptionsItemSelected would
        // not be called.
        setHasOptionsMenu(true);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // onPrepareOptionsMenu can run each time the menu is shown, so clearing first keeps items
        // from the host or an earlier inflation from piling up.
        menu.clear();
        getActivity().getMenuInflater().inflate(R.menu.map_agenda, menu);

        myMenu=menu;

        // The map_agenda menu is shared; only its filter item applies here, so the two agenda
        // items are hidden.
        myMenu.findItem(R.id.menu_agenda_all).setVisible(false);
        myMenu.findItem(R.id.menu_agenda_my).setVisible(false);

        myMenu.findItem(R.id.menu_agenda_filter).setVisible(true);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int itemId = item.getItemId();
        // The current sort and cat go to the filter screen so it can start from them; its answer
        // returns to onActivityResult with request code 4.
        if (itemId == R.id.menu_agenda_filter) {
            Intent i = new Intent(getActivity(), FilterExhibitorActivity.class);
            i.putExtra("sort",sort);
            i.putExtra("cat",cat);
            startActivityForResult(i,4);

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        final View rootView = inflater.inflate(R.layout.fragment_map_exhibitor2, container, false);

        linearLayoutFilter=rootView.findViewById(R.id.layoutFilterExhibitor);
        imageButton=rootView.findViewById(R.id.hideFilterExhibitor);

        // The filter strip starts hidden and appears only once a category is applied.
        linearLayoutFilter.setVisibility(View.GONE);
        recyclerSub=rootView.findViewById(R.id.listFilterExhibitor);

        // Reset on each view creation, so a rebuilt view starts unfiltered and alphabetical.
        sort=0;
        cat=0;

        recyclerSub.setLayoutManager(new GridLayoutManager(getContext(), 2));


        recyclerView = rootView.findViewById(R.id.listMapExhibitors);
        noExhibitors=rootView.findViewById(R.id.no_exhibitors);

        daoFactory=new DAOFactory();
        exhibitorDAOImplem=daoFactory.createExhibitorDAOImplem();
        catExhibitorDAOImplem=daoFactory.createCatExhibitorDAOImplem();
        meetmapDAOImplem=daoFactory.createMeetmapDAO();
        eventDatabase=EventDatabase.getInstance(getActivity());


        // Clearing the filter restores the full list from auxArrayList, re-sorts it with the
        // current sort, and sets cat to 0 so a later reload does not reapply the category.
        imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                linearLayoutFilter.setVisibility(View.GONE);
                exhibitors.clear();
                exhibitors.addAll(auxArrayList);
                if(sort==0){
                    Collections.sort(exhibitors, new SortAlphabeticalExhibitors());
                }else{
                    Collections.sort(exhibitors, new SortStandExhibitors());
                }

                // The empty-state view is shown only when nothing is left after restoring and
                // sorting.
                if(exhibitors.size()==0){
                    noExhibitors.setVisibility(View.VISIBLE);
                }else{
                    noExhibitors.setVisibility(View.GONE);
                }
                cat=0;

                categoriaExhibitorFilterAdapter.notifyDataSetChanged();
                exhibitorAdapter.notifyDataSetChanged();
            }
        });


        //INIT ARRAYLIST
        exhibitors = new ArrayList<Exhibitor>();
        // The adapter receives the exhibitors list object itself, so clear and addAll on it
        // followed by notifyDataSetChanged is how the grid gets refreshed.
        catExhibitorArrayList=new ArrayList<CatExhibitor>();
        auxArrayList=new ArrayList<>();

        spinKitView=rootView.findViewById(R.id.spin_kit_exhibitors);

        refreshLayout = rootView.findViewById(R.id.swipeRefreshExhibitor);
        // Pull to refresh refetches; the spinner is stopped in loadExhibitors or in the error path
        // when there is nothing stored.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getExhibitors();
            }
        });


        //ADAPTER ARRAYLIST

        if(PreferencesApp.isTablet(getActivity())){
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        }else{
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        }
        exhibitorAdapter = new ExhibitorAdapter(getContext(), exhibitors, new ExhibitorAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Exhibitor exhibitor) {

                // The adapter passes the item, not its position, so the index is found by id in
                // the displayed list. Example: ids [7, 3, 9] and a tap on id 3 give index 1. With
                // no match, the previous value stays.
                int idExhibitor = exhibitor.getId();

                for (int i = 0; i < exhibitors.size(); i++) {
                    if (exhibitors.get(i).getId()==idExhibitor) {
                        indexExhibitor = i;
                        break;
                    }
                }
                Intent intent = new Intent(getActivity(), DetailExhibitor2Activity.class);

                // The filtered, sorted list is sent as shown, so the index matches what the user
                // tapped on.
                intent.putExtra("listaExhibitors", exhibitors);
                intent.putExtra("indexExhibitor", indexExhibitor);
                // Request code 5 makes onActivityResult reload from the database when the detail
                // screen closes.
                startActivityForResult(intent,5);

            }
        });

        recyclerView.setAdapter(exhibitorAdapter);


        // Spinner shown until the first load finishes or fails.
        spinKitView.setVisibility(View.VISIBLE);

        getExhibitors();


        return rootView;
    }

    /**
     * Sends a form POST to the configured API URL. Volley delivers the answer to one of the two
     * listeners, and the database work then continues in the AsyncTasks.
     */
    private void getExhibitors(){

        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                PreferencesNorralix.getApiUrl(getContext()),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("exhibitorrrrrrrrr", "onResponse: " + response);

                        // Volley can answer after the fragment is detached; in that case nothing
                        // is parsed or stored.
                        if (getActivity() != null && isAdded()) {

                            new parseExhibitors().execute(response);
                        }
                    }

                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (getActivity() != null && isAdded()) {
                            //CANCEL PROGRESS BAR
                            spinKitView.setVisibility(View.GONE);

                            // The error path reads the stored exhibitors directly in this listener
                            // to decide between the offline dialog and loading stored data.
                            ArrayList<Exhibitor> exhibitorOfflineArrayList=exhibitorDAOImplem.select(eventDatabase);

                            // Nothing stored and no network: the dialog cannot be dismissed except
                            // by Ok, which asks the host to show the main menu.
                            if(exhibitorOfflineArrayList.size()==0){
                                //NO INTERNET CONNECTION
                                refreshLayout.setRefreshing(false);
                                noExhibitors.setVisibility(View.VISIBLE);
                                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                                builder.setTitle(getString(R.string.no_internet_popup_title))
                                        .setMessage(getString(R.string.no_internet_popup_text))
                                        .setCancelable(false)
                                        .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {

                                                MenuHomeClicked parentActivity = (MenuHomeClicked)getActivity();
                                                if(parentActivity != null){
                                                    parentActivity.clickMenuMain();
                                                }

                                            }
                                        })
                                        .show();
                            }else {

                                // Stored data exists, so loadExhibitors shows it and also stops
                                // the refresh indicator.
                                if (isAdded() && getActivity() != null) {
                                    //Load From ROOM
                                    new loadExhibitors().execute();
                                }

                            }

                        }
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<String, String>();
                params.put("action", "exhibitor_get_all");
                params.put("api_key", "YOUR_API_KEY");
                params.put("token", PreferencesNorralix.getToken(getContext()));
                params.put("event", String.valueOf(PreferencesNorralix.getIdEvent(getContext())));
                params.put("os", "android");
                params.put("lang", Locale.getDefault().getLanguage());
                return params;
            }
        };

        VolleySingleton.getInstance(getActivity()).addToRequestQueue(stringRequest);
    }

    /**
     * Only processes results and categories when error is 0. A nonzero error returns without
     * throwing, so the caller commits the deletes and both tables end up empty. A missing required
     * key throws JSONException, which aborts the whole parse.
     */
    private void parseJSONgetExhibitors(String strJson) throws JSONException {

        // get JSON object
        JSONObject response = new JSONObject(strJson);
        int intError = response.getInt("error");
        // The value is not kept, but the call still throws if the key is absent.
        response.getString("error_name");


        if (intError == 0){

            // Getting arrays of exhibitors and categories
            JSONArray results = response.getJSONArray("results");
            JSONArray category = response.getJSONArray("categories");

            // Required keys are read with getX and throw when missing; optional keys are checked
            // with has first, so an exhibitor without them keeps the Exhibitor defaults.
            for (int i=0; i<results.length(); i++) {
                Exhibitor exhibitor=new Exhibitor();

                JSONObject obj = results.getJSONObject(i);
                int id=obj.getInt("id");
                String name=obj.getString("name");
                int user=obj.getInt("user");
                String stand=obj.getString("stand");
                String web=obj.getString("web");
                String mail=obj.getString("mail");
                String phone=obj.getString("phone");
                String linkedin=obj.getString("linkedin");
                String twitter=obj.getString("twitter");
                String instagram=obj.getString("instagram");
                String facebook=obj.getString("facebook");

                if(obj.has("video")) {
                    exhibitor.setVideo(obj.getString("video"));
                }

                if (obj.has("video_platform")) {
                    exhibitor.setVideo_platform(obj.getString("video_platform"));
                }
                if (obj.has("meetings_activated")) {
                    exhibitor.setMeetings_activated(obj.getInt("meetings_activated"));
                }

                String categories=obj.getString("categories");

                // The document list is set only when the key is present; each document needs id,
                // name, desc, file and format.
                if (obj.has("documents")) {
                    JSONArray documents = obj.getJSONArray("documents");
                    ArrayList<Document> documentosEvento = new ArrayList<Document>();

                    for (int z = 0; z < documents.length(); z++) {
                        JSONObject document = documents.getJSONObject(z);

                        Document doc = new Document();

                        doc.setId(document.getInt("id"));

                        doc.setName(document.getString("name"));
                        doc.setDesc(document.getString("desc"));
                        doc.setFile(document.getString("file"));
                        doc.setFormat(document.getString("format"));

                        documentosEvento.add(doc);

                    }
                    exhibitor.setDocumentsArrayList(documentosEvento);
                }

                int hidden=obj.getInt("hidden");



                if(obj.has("html_activated")) {
                    exhibitor.setHtml_activated(obj.getInt("html_activated"));
                }
                if(obj.has("banner_activated")) {
                    exhibitor.setBanner_activated(obj.getInt("banner_activated"));
                }
                if(obj.has("chat_activated")) {
                    exhibitor.setChat_activated(obj.getInt("chat_activated"));
                }

                if(obj.has("docs_activated")) {
                    exhibitor.setDocs_activated(obj.getInt("docs_activated"));
                }

                if(obj.has("video_activated")) {
                    exhibitor.setVideo_activated(obj.getInt("video_activated"));
                }

                if(obj.has("banner_height")) {
                    exhibitor.setBanner_height(obj.getInt("banner_height"));
                }

                if(obj.has("html")) {
                    exhibitor.setHtml(obj.getString("html"));
                }

                if(obj.has("banner")) {
                    exhibitor.setBanner(obj.getString("banner"));
                }
                String logo=obj.getString("logo");

                int favorite=obj.getInt("favorite");

                exhibitor.setId(id);
                exhibitor.setName(name);
                exhibitor.setWeb(web);
                exhibitor.setMail(mail);
                exhibitor.setPhone(phone);
                exhibitor.setLinkedin(linkedin);
                exhibitor.setTwitter(twitter);
                exhibitor.setInstagram(instagram);
                exhibitor.setFacebook(facebook);
                exhibitor.setHidden(hidden);
                exhibitor.setCategories(categories);
                exhibitor.setLogo(logo);
                // Keeps the server's order as a 1-based position: the first result gets 1, the
                // fifth gets 5.
                exhibitor.setSort(i+1);
                exhibitor.setFavorite(favorite);
                exhibitor.setStand(stand);

                exhibitor.setUser(user);

                // optJSONObject gives null when content is absent or not an object, and then no
                // description is set.
                JSONObject content = obj.optJSONObject("content");

                if (content != null) {

                    // The English description is set first, and the device language's description
                    // then overwrites it when present. With language "es", a content holding en
                    // and es ends up with es, and one holding only en ends up with en.
                    if (content.has("en")) {

                        JSONObject contentEvent = content.getJSONObject("en");
                        if (contentEvent.has("desc")) {

                            String descripcion = contentEvent.getString("desc");
                            exhibitor.setDescription(descripcion);

                        }
                    }

                        String lang= Locale.getDefault().getLanguage();

                        if (content.has(lang)) {

                            JSONObject contentEvent = content.getJSONObject(lang);

                            if (contentEvent.has("desc")) {

                                String descripcion = contentEvent.getString("desc");
                                exhibitor.setDescription(descripcion);

                            }
                        }



                }

                // Exhibitors with hidden equal to 1 are parsed but never stored. For the others,
                // type 0 turns off meetings and documents, type 1 turns off meetings only, and
                // other types keep the flags as sent.
                if (hidden!=1){

                    if(obj.has("type")) {

                        int idType = obj.getInt("type");

                        if (idType==0){
                            exhibitor.setMeetings_activated(0);
                            exhibitor.setDocs_activated(0);
                        }else if(idType==1){
                            exhibitor.setMeetings_activated(0);
                        }

                    }



                    exhibitorDAOImplem.insert(exhibitor,eventDatabase);
                }


            }

            // Categories get a 1-based order from their position in the array. They are added to
            // catExhibitorArrayList from the background thread as well as inserted, and
            // loadExhibitors later clears and refills that list.
            for (int j=0; j<category.length(); j++) {

                JSONObject obj = category.getJSONObject(j);

                int id=obj.getInt("id");
                String name=obj.getString("name");
                String color=obj.getString("color");

                CatExhibitor catExhibitor=new CatExhibitor();
                catExhibitor.setId(id);
                catExhibitor.setName(name);
                catExhibitor.setColor(color);

                catExhibitor.setOrder(j+1);

                catExhibitorArrayList.add(catExhibitor);
                catExhibitorDAOImplem.insert(catExhibitor,eventDatabase);

            }


        }
    }


    /**
     * Runs the delete and reparse off the main thread, then starts loadExhibitors whatever the
     * parse outcome, if the fragment is still attached.
     */
    private class parseExhibitors extends AsyncTask<String, String, String> {

        protected String doInBackground(String... params) {

            try {


                // The tables are emptied and refilled in one transaction. If parsing throws
                // partway, Room keeps the rows it had, and loadExhibitors still runs afterwards.
                eventDatabase.beginTransaction();
                exhibitorDAOImplem.delete(eventDatabase);
                catExhibitorDAOImplem.delete(eventDatabase);

                // Parsing inside the transaction makes the deletes and inserts commit together or
                // not at all.
                parseJSONgetExhibitors(params[0]);
                eventDatabase.setTransactionSuccessful();


            } catch (JSONException e) {
                // A JSON error is only logged; the finally block still ends the transaction,
                // without marking it successful.
                e.printStackTrace();
            } finally {
                eventDatabase.endTransaction();
            }


            return null;

        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            // The fragment may have been detached while parsing; then the views are left alone.
            if(isAdded() && getActivity()!=null) {

                new loadExhibitors().execute();

            }
        }
    }

    /**
     * Started after parsing, after a network error when rows are stored, and after the detail
     * screen closes.
     */
    private class loadExhibitors extends AsyncTask<String, String, String> {

        // Read in the background; the screen's lists change in onPostExecute, on the main thread.
        private ArrayList<Exhibitor> storedExhibitors;
        private ArrayList<CatExhibitor> storedCategories;

        protected String doInBackground(String... params) {
            storedExhibitors = exhibitorDAOImplem.select(eventDatabase);
            storedCategories = catExhibitorDAOImplem.select(eventDatabase);

            return null;

        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            if(isAdded() && getActivity()!=null) {

                // All three lists are replaced, not appended to, so repeated loads don't duplicate
                // rows.
                exhibitors.clear();
                catExhibitorArrayList.clear();
                auxArrayList.clear();

                // Two lists are filled, so later filtering of exhibitors leaves auxArrayList
                // complete.
                auxArrayList.addAll(storedExhibitors);
                exhibitors.addAll(storedExhibitors);
                catExhibitorArrayList.addAll(storedCategories);

                //CANCEL PROGRESSBAR
                if (refreshLayout != null) {
                    refreshLayout.setRefreshing(false);
                }
                spinKitView.setVisibility(View.GONE);




                // Reapplies a category chosen before this reload. Each exhibitor's categories are
                // split on commas and compared as exact strings: with "3,12" and cat 12 it is
                // kept, with cat 2 it is not, since "12" does not equal "2".
                if (cat!=0){

                    exhibitors.clear();

                    for (Exhibitor exhibitor: auxArrayList) {

                        String arrCat[] = exhibitor.getCategories().split(",");

                        for (String s : arrCat) {
                            if (s.equals(""+cat)){
                                exhibitors.add(exhibitor);
                            }
                        }


                    }

                    linearLayoutFilter.setVisibility(View.VISIBLE);

                }else{
                    linearLayoutFilter.setVisibility(View.GONE);
                }

                // Sorting comes after filtering so the filtered list is ordered too.
                if(sort==0){
                    Collections.sort(exhibitors, new SortAlphabeticalExhibitors());
                }else{
                    Collections.sort(exhibitors, new SortStandExhibitors());
                }

                // The empty-state view covers both an empty database and a filter that matches
                // nothing.
                if(exhibitors.size()==0){
                    noExhibitors.setVisibility(View.VISIBLE);
                }else{
                    noExhibitors.setVisibility(View.GONE);
                }

                exhibitorAdapter.notifyDataSetChanged();


            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        if(resultCode==Activity.RESULT_OK) {

            if (requestCode==4) {
                // The chosen category arrives both as an object and as an int id; the int decides
                // whether a filter is active, and the object supplies the id actually matched.
                CatExhibitor category = (CatExhibitor) data.getSerializableExtra("catSelected");
                cat=data.getIntExtra("cat",0);

                if (cat!=0){

                    // The list is filtered only when the category object is present with a
                    // non-zero id; otherwise exhibitors is left as it was, apart from re-sorting
                    // below.
                    if (category!=null){
                        if (category.getId()!=0){

                            ArrayList<CatExhibitor> subcategoryArrayList = new ArrayList<>();

                            subcategoryArrayList.add(category);

                            myMenu.findItem(R.id.menu_agenda_filter).setVisible(true);
                            linearLayoutFilter.setVisibility(View.VISIBLE);

                            // The strip adapter gets a list holding just the chosen category.
                            categoriaExhibitorFilterAdapter= new CategoriaExhibitorFilterAdapter( subcategoryArrayList,getActivity());

                            recyclerSub.setAdapter(categoriaExhibitorFilterAdapter);

                            exhibitors.clear();

                            // Same exact comma-token match as in loadExhibitors, but against the
                            // category object's id.
                            for (Exhibitor exhibitor: auxArrayList) {

                                String arrCat[] = exhibitor.getCategories().split(",");

                                for (String s : arrCat) {
                                    if (s.equals(""+category.getId())){
                                        exhibitors.add(exhibitor);
                                    }
                                }


                            }

                            categoriaExhibitorFilterAdapter.notifyDataSetChanged();
                            exhibitorAdapter.notifyDataSetChanged();
                        }
                    }



                }else{

                    // cat 0 clears the filter and restores the full list.
                    linearLayoutFilter.setVisibility(View.GONE);
                    exhibitors.clear();
                    exhibitors.addAll(auxArrayList);
                }

                // The order is read after filtering and applied to the list in both branches, with
                // 0 meaning alphabetical.
                sort=data.getIntExtra("orderExhibitors",0);

                if(sort==0){
                    Collections.sort(exhibitors, new SortAlphabeticalExhibitors());
                }else{
                    Collections.sort(exhibitors, new SortStandExhibitors());
                }

                exhibitorAdapter.notifyDataSetChanged();

            }else if (requestCode==5){

                // Rereads Room after the detail screen closes, keeping the category filter.
                new loadExhibitors().execute();

            }
        }

    }


}
