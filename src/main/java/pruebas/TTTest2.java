/*
 * Shows a tooltip on demand. A frame holds a text field and a button. Each click creates a popup
 * with the tooltip and places it relative to the field's screen position. A one-shot timer hides
 * the popup three seconds later.
 */
package pruebas;

import java.awt.EventQueue;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JTextField;
import javax.swing.JToolTip;
import javax.swing.Popup;
import javax.swing.PopupFactory;
import javax.swing.Timer;

public class TTTest2 extends JFrame {
	private static final long serialVersionUID = 1L;
	private Popup tooltipPopup;
  
  public TTTest2() {
    setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    setLayout(new FlowLayout(FlowLayout.CENTER, 60, 60));
    setSize(260, 300);

    final JTextField tf = new JTextField(10);
    final PopupFactory popupFactory = PopupFactory.getSharedInstance();
    JToolTip toolTip = new JToolTip();
    toolTip.setTipText("This is the tooltip.");
    JButton b = new JButton("Display tooltip");
    b.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent event) {
        // A new popup is created and stored in the field on every click. The position is 10 pixels
        // right of and 25 pixels below the text field's on-screen origin. getLocationOnScreen
        // requires the field to be showing.
        tooltipPopup = popupFactory.getPopup(tf, toolTip, (int) tf
            .getLocationOnScreen().getX() + 10,
        		tf.getLocationOnScreen().y + 25);
        showTooltip(3);
      }
    });
    add(tf);
    add(b); 
    setVisible(true);
  }
  
  private void showTooltip(int seconds) {
    tooltipPopup.show();
    // The delay is 3 × 1000 = 3000 ms. Swing timers fire on the event thread, and the listener
    // hides whichever popup the field holds at that moment.
    Timer t = new Timer(seconds * 1000, new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent e) {
        tooltipPopup.hide();
      }
    });
    t.setRepeats(false);
    t.start();
  }
  
  public static void main(String[] args) {
    // invokeLater makes the frame get built on the event dispatch thread.
    EventQueue.invokeLater(new Runnable() {
      @Override
      public void run() {
        new TTTest2();
      }
    });
  }
}
