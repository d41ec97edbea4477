package com.norralix.gruporic.exhibitor2;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.norralix.gruporic.R;
import com.norralix.gruporic.api.PreferencesNorralix;
import com.norralix.gruporic.exhibitor.Exhibitor;

import java.util.ArrayList;

/**
 * One page per exhibitor of "listaExhibitors", opened at "indexExhibitor". It always returns
 * RESULT_OK, so that the grid rereads Room.
 */
public class DetailExhibitor2Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_exhibitor2);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(PreferencesNorralix.getColor(this)));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        ArrayList<Exhibitor> exhibitors = (ArrayList<Exhibitor>) getIntent().getSerializableExtra("listaExhibitors");
        int indexExhibitor = getIntent().getIntExtra("indexExhibitor", 0);

        RecyclerView recyclerView = findViewById(R.id.detail_exhibitor_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(new PageAdapter(exhibitors));
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        recyclerView.scrollToPosition(indexExhibitor);

        setResult(RESULT_OK);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private static class PageAdapter extends RecyclerView.Adapter<PageAdapter.PageHolder> {

        private final ArrayList<Exhibitor> exhibitors;

        class PageHolder extends RecyclerView.ViewHolder {

            TextView name, stand, description, web, mail, phone;

            PageHolder(View view) {
                super(view);
                name = view.findViewById(R.id.detail_exhibitor_name);
                stand = view.findViewById(R.id.detail_exhibitor_stand);
                description = view.findViewById(R.id.detail_exhibitor_description);
                web = view.findViewById(R.id.detail_exhibitor_web);
                mail = view.findViewById(R.id.detail_exhibitor_mail);
                phone = view.findViewById(R.id.detail_exhibitor_phone);
            }
        }

        PageAdapter(ArrayList<Exhibitor> exhibitors) {
            this.exhibitors = exhibitors;
        }

        @Override
        public PageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new PageHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_detail_exhibitor, parent, false));
        }

        @Override
        public void onBindViewHolder(PageHolder holder, int position) {
            Exhibitor exhibitor = exhibitors.get(position);
            holder.name.setText(exhibitor.getName());
            holder.stand.setText(exhibitor.getStand());
            holder.description.setText(exhibitor.getDescription());
            holder.web.setText(exhibitor.getWeb());
            holder.mail.setText(exhibitor.getMail());
            holder.phone.setText(exhibitor.getPhone());
        }

        @Override
        public int getItemCount() {
            return exhibitors.size();
        }
    }
}
