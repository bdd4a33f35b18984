package unnamed;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the editor.
 */
public class BaseActivity extends AppCompatActivity {
}
