/*
 * Shows one page of a three-page onboarding sequence. newInstance stores a page index in the
 * arguments Bundle, and onCreate reads it back into lytId. onCreateView then inflates the layout,
 * binds the three views and fills them from the resource arrays at that index.
 */
package quateto.quateto.ui.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import quateto.quateto.R;

public class OnBoardContent extends Fragment {

    private int lytId = 0;
    @BindView(R.id.ivOnboard)
    ImageView ivOnboard;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.tvDesc)
    TextView tvDesc;

    /**
     * These arrays are parallel: index i holds the image, title and description of page i, so they
     * must keep the same length.
     */
    private int[] imageArray = {R.drawable.intro_icon_1, R.drawable.intro_icon_2, R.drawable.intro_icon_3};
    private int[] titleArray = {R.string.intro_1_title, R.string.intro_2_title, R.string.intro_3_title};
    private int[] descArray = {R.string.intro_1_desc, R.string.intro_2_desc, R.string.intro_3_desc};


    public static OnBoardContent newInstance(int lyt) {
        OnBoardContent f = new OnBoardContent();
        Bundle args = new Bundle();
        // Keeping the index in the arguments means it survives when the system recreates the
        // fragment through the empty constructor.
        args.putInt("lytId", lyt);
        f.setArguments(args);
        return f;
    }

    public OnBoardContent() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            lytId = getArguments().getInt("lytId");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_intro_content, container, false);
        // Binding has to happen before setLayout, which writes to the bound views.
        ButterKnife.bind(this, view);
        setLayout();
        return view;
    }


    private void setLayout() {
        // An index of 3 or more leaves the views as inflated. Index 1, for example, shows
        // intro_icon_2 with the second title and description.
        if (lytId<imageArray.length){
            ivOnboard.setImageResource(imageArray[lytId]);
            tvTitle.setText(getString(titleArray[lytId]));
            tvDesc.setText(getString(descArray[lytId]));
        }
    }


}
