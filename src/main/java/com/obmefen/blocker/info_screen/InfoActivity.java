/*
 * Builds the FAQ screen. onCreate inflates the binding, fills each answer row from string
 * resources, sets the toolbar title, and adds a back button that finishes the activity. It then
 * makes answer 4 hold a tappable link and adds expand and collapse toggling to the seven question
 * headers. expandableCode pairs one header view with one ExpandableLayout.
 * setMessageWithClickableLink turns the word "link" inside the info_ans_4 text into a span that
 * opens a web page through a VIEW intent.
 */
package com.obmefen.blocker.info_screen;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.blocking.sites.R;

import net.cachapa.expandablelayout.ExpandableLayout;

import com.blocking.sites.databinding.InfoActivityBinding;

public class InfoActivity extends AppCompatActivity {

  //FAQ-Frequently asked questions
  InfoActivityBinding binding;
  /**
   * Each tap flips the layout from its current state, so the header works as a toggle whether the
   * panel starts open or closed.
   */
  private void expandableCode(View question,final ExpandableLayout expandableLayout){
    question.setOnClickListener(new View.OnClickListener(){
      @Override
      public void onClick(View v){
        if(expandableLayout.isExpanded()){
          expandableLayout.collapse();
        } else{
          expandableLayout.expand();
        }
      }
    });
  }
  private void setMessageWithClickableLink(TextView textView) {
    try {
      String text = getString(R.string.info_ans_4);
      // Only the first match of this exact lowercase word becomes clickable; for example, in "see
      // link here" the span covers indexes 4 to 8.
      String LINK = "link";

      ClickableSpan clickableSpan = new ClickableSpan() {
        @Override
        public void onClick(@NonNull View widget) {
          Intent intent = new Intent(Intent.ACTION_VIEW);
          intent.setData(Uri.parse("https://android.gadgethacks.com/how-to/use-screen-pinning-android-9-0-pie-lock-apps-foreground-0184649/"));
          // Catches the failure when no installed app can handle the VIEW intent, so a tap on the
          // link does not crash the screen.
          try {
            startActivity(intent);
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
      };

      int indexStart = text.indexOf(LINK);
      int indexEnd = indexStart + LINK.length();

      SpannableString spannableString = new SpannableString(text);
      // indexOf returns -1 when the word is missing, and then the row keeps the plain text set in
      // onCreate with no link.
      if (indexStart >= 0 && indexEnd >= 0) {
        spannableString.setSpan(clickableSpan, indexStart, indexEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan; the
        // transparent highlight hides the colored flash on press.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setHighlightColor(Color.TRANSPARENT);
      }
    }catch (Exception e){
      e.printStackTrace();
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    binding = InfoActivityBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());

    binding.answer1Row.text.setText(R.string.info_ans_1);
    binding.answer2Row.text.setText(R.string.info_ans_2);
    binding.keyword1Row.text.setText(R.string.info_ans_3_keyword_1);
    binding.keyword2Row.text.setText(R.string.info_ans_3_keyword_2);
    binding.website1Row.text.setText(R.string.info_ans_3_website_1);
    binding.website2Row.text.setText(R.string.info_ans_3_website_2);
    // This row gets the plain text first; the setMessageWithClickableLink call below must come
    // after it, because that call overwrites the text with the spanned version.
    binding.answer4Row.text.setText(R.string.info_ans_4);
    binding.answer5Row.text.setText(R.string.info_ans_5);
    binding.answer6Row.text.setText(R.string.info_ans_6);
    binding.answer7Row.text.setText(R.string.info_ans_7);

    // Action Bar
    binding.toolbar.title.setText(getString(R.string.info_text));
    binding.toolbar.backButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        finish();
      }
    });

    setMessageWithClickableLink(binding.answer4Row.text);

    // Each header toggles only its own content panel; headers and panels are paired by the same
    // question number.
    expandableCode(binding.question1Header,binding.question1Content);
    expandableCode(binding.question2Header,binding.question2Content);
    expandableCode(binding.question3Header,binding.question3Content);
    expandableCode(binding.question4Header,binding.question4Content);
    expandableCode(binding.question5Header,binding.question5Content);
    expandableCode(binding.question6Header,binding.question6Content);
    expandableCode(binding.question7Header,binding.question7Content);
  }
}
