package norrelin.christmas.photoframe.Fragment;

import android.support.v7.widget.LinearLayoutManager;

import java.util.ArrayList;

import norrelin.christmas.photoframe.Activity.Frame.PortraitEditorActivity;
import norrelin.christmas.photoframe.Data.Load_Constant;
import norrelin.christmas.photoframe.Data.ModelCake;

/**
 * Lists the portrait frames p1 to p20 as LanscapeFragment lists the landscape ones; tapping a
 * frame opens PortraitEditorActivity with that row's position.
 */
public class PortraitFragment extends LanscapeFragment {

    @Override
    void setlist() {
        Load_Constant.framelist_portrait = new ArrayList<>();
        for (int i = 1; i <= 20; i++) {
            Load_Constant.framelist_portrait.add(new ModelCake("p" + i, "p" + i));
        }
        Rvframelist.setHasFixedSize(true);
        Rvframelist.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        LanscapeFragmentAdapter adapter = new LanscapeFragmentAdapter(getActivity(), Load_Constant.framelist_portrait, utilityAdClass);
        adapter.editor = PortraitEditorActivity.class;
        Rvframelist.setAdapter(adapter);
    }
}
